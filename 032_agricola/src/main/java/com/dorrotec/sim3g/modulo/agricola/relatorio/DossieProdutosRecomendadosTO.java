/*
 * Turns one ProdutoRecomendado into a report row for a dossier of recommended products, in the
 * same shape as the applied-product row. Besides copying the date, dosage, area, units,
 * professional, occurrences and images, createFrom scans the recommendation's
 * ProdutoRecProAplicacao links for an application of the same product or compendium product. The
 * date and hit percentage of the matching application fill dataAplicacao and percentualAcerto.
 * compareTo orders rows by date and then by description, ignoring case and surrounding spaces.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DossieProdutosRecomendadosTO implements Comparable<DossieProdutosRecomendadosTO>{
	private String data;
	private BigDecimal dosagem;
	private String unidadeMedidaArea, unidadeMedidaProduto;
	private String descricaoProduto;
	private String ocorrenciaOrigem;
	private String profissional;
	private String dataAplicacao;
	private List<DossieImagemTO> imagens;
	private String percentualAcerto;
	private BigDecimal tamanhoArea, total;

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public String getPercentualAcerto() {
		return percentualAcerto;
	}

	public void setPercentualAcerto(String percentualAcerto) {
		this.percentualAcerto = percentualAcerto;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}
	
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}

	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}
	
	public String getUnidadeMedidaProduto() {
		return unidadeMedidaProduto;
	}

	public void setUnidadeMedidaProduto(String unidadeMedidaProduto) {
		this.unidadeMedidaProduto = unidadeMedidaProduto;
	}

	public String getOcorrenciaOrigem() {
		return ocorrenciaOrigem;
	}

	public void setOcorrenciaOrigem(String ocorrenciaOrigem) {
		this.ocorrenciaOrigem = ocorrenciaOrigem;
	}

	public String getProfissional() {
		return profissional;
	}

	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}

	public String getDataAplicacao() {
		return dataAplicacao;
	}

	public void setDataAplicacao(String dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public void setImagens(List<DossieImagemTO> imagens) {
		this.imagens = imagens;
	}
	
	public List<DossieImagemTO> getImagens(){
		return imagens;
	}
	
	public static DossieProdutosRecomendadosTO createFrom(ProdutoRecomendado recomendado) {
		DossieProdutosRecomendadosTO to = new DossieProdutosRecomendadosTO();
		to.setData(DateUtil.dateToString(recomendado.getData()));
		to.setDosagem(recomendado.getDosagem());
		to.setTamanhoArea(recomendado.getTamanhoArea());
		// The arguments go area first and dosage second, the reverse of the applied-product row.
		to.setTotal(DecimalUtils.mul(recomendado.getTamanhoArea(), recomendado.getDosagem()));
		// The area unit comes from the culture of the project linked to the recommendation's area
		// and stays null when the culture has none.
		Cultura cultura = recomendado.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
		if(cultura.getUnidadeMedidaArea() != null){
			to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		}
		if(recomendado.getUsuario() != null){
			to.setProfissional(recomendado.getUsuario().getNome());
		}
		// The two branches differ on a missing default unit: a product without one leaves
		// unidadeMedidaProduto null, while a compendium product without one sets it to "".
		if(recomendado.getProduto()!=null){
			to.setDescricaoProduto(recomendado.getProduto().getDescricao());
			if(recomendado.getProduto().getUnidadeMedidaPadrao() != null)
				to.setUnidadeMedidaProduto(recomendado.getProduto().getUnidadeMedidaPadrao().getSglUnidadeMedida());
		}else{
			to.setDescricaoProduto(recomendado.getProdutoCompendio().getDescricao());
			if(recomendado.getProdutoCompendio().getUnidadeMedidaPadrao() == null)
				to.setUnidadeMedidaProduto("");
			else
				to.setUnidadeMedidaProduto(recomendado.getProdutoCompendio().getUnidadeMedidaPadrao().getSglUnidadeMedida());
		}
		List<ProdutoRecProAplicacao> prpas = recomendado.getProdutoRecProAplicacaoList();
		
		// With no links, only percentualAcerto is set to "0" and dataAplicacao stays null; with
		// links but no match, dataAplicacao becomes "" instead.
		if(prpas != null && prpas.size()>0){
			ProdutoAplicacao aplicado = null;
			// The loop never stops early, so the last matching link wins: for links [A1 match, A2
			// no match, A3 match], aplicado ends as A3.
			for (ProdutoRecProAplicacao item : prpas) {
				// The product comparison runs when the recommendation, the linked application and
				// its product are all present; otherwise the compendium comparison is tried under
				// the same presence checks.
				if(recomendado.getProduto() != null && 
				   item.getProdutoAplicacao() != null &&
				   item.getProdutoAplicacao().getProduto() != null){
					// A match means the recommended product and the applied product have the same
					// primary key.
					if(recomendado.getProduto().getPK() == item.getProdutoAplicacao().getProduto().getPK()){
						aplicado = item.getProdutoAplicacao();
					}					
				}else if(recomendado.getProdutoCompendio() != null && 
					     item.getProdutoAplicacao() != null && 
						 item.getProdutoAplicacao().getProdutoCompendio() != null){
						
						if(recomendado.getProdutoCompendio().getPK() == item.getProdutoAplicacao().getProdutoCompendio().getPK()){
							aplicado = item.getProdutoAplicacao();
						}
						
				}
			}
			
			if(aplicado != null){
				to.setDataAplicacao(DateUtil.dateToString(aplicado.getDataAplicacao()));				
			}else{
				to.setDataAplicacao("");
			}
						
			// The percentage here uses the one-argument formatar, and any case without a matched
			// percentage falls back to "0".
			if(aplicado != null && aplicado.getPercentualAcertoAplicacao() != null){
				String percentual = DecimalUtils.formatar(aplicado.getPercentualAcertoAplicacao());
				to.setPercentualAcerto(percentual);
			}else{
				to.setPercentualAcerto("0");
			}
			
		}else{
			to.setPercentualAcerto("0");
		}
		
		String ocorrenciaOrigem = "";
		
		List<ProdutoReOIdentificada> proi = recomendado.getProdutoReOIdentificadaList();
		// Builds the same newline-joined text as the applied-product row: each occurrence except
		// the last is followed by "\n", and an empty list gives "".
		int qtdOrigem = proi.size() -1;
		for (int i = 0; i < proi.size();i++) {
			ProdutoReOIdentificada item = proi.get(i);
			if(qtdOrigem != i)
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao() + "\n";
			else
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao();
			
		}
		to.setOcorrenciaOrigem(ocorrenciaOrigem);
		// Each recommendation image becomes one DossieImagemTO in list order, in a new list owned
		// by this row.
		List<DossieImagemTO> imagensTO = new ArrayList<DossieImagemTO>();
		List<ProdutoRecomendaImagem> imagens = recomendado.getProdutoRecomendaImagemList();
		for (ProdutoRecomendaImagem imagem : imagens) {
			imagensTO.add(DossieImagemTO.createFrom(imagem.getImagem(), imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude()));
		}
		to.setImagens(imagensTO);
		return to;
	}

	@Override
	public int compareTo(DossieProdutosRecomendadosTO other) {
		Date data = DateUtil.stringToDate(this.getData());
		Date dataOther = DateUtil.stringToDate(other.getData());
		// Parsing the stored data text is the reason it must keep the format that dateToString
		// wrote in createFrom.
		int retorno = DateUtil.compareTo(data, dataOther);
		if(retorno== 0)
			retorno = this.getDescricaoProduto().toLowerCase().trim().compareTo(
					other.getDescricaoProduto().toLowerCase().trim());
		return retorno;
	}
}
