/*
 * Turns one ProdutoAplicacao entity into a report row of text and BigDecimal fields for a dossier
 * of applied products. createFrom reads the entity once and formats its dates and hit percentage
 * as text. It takes the product description and unit from the product or, when there is none, from
 * the compendium product, joins the source occurrence descriptions and wraps each attached image
 * as a DossieImagemTO. compareTo orders rows by the data text parsed back to a date, then by
 * product description, so data and descricaoProduto must be filled before rows are sorted.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows are built only through createFrom in this code, and the setters exist for callers that
 * adjust a row afterwards.
 */
public class DossieProdutosAplicadosTO implements Comparable<DossieProdutosAplicadosTO>{
	private BigDecimal tamanhoArea, dosagem, total;
	private String percentualAcerto, descricaoProduto;
	/**
	 * Holds the record date as produced by DateUtil.dateToString; compareTo parses it back with
	 * stringToDate, so any other value put here must use the same text format.
	 */
	private String data;
	private String ocorrenciaOrigem;
	private String dataAplicacao;
	private String profissional;
	private String unidadeMedidaArea, unidadeMedidaProduto;
	private List<DossieImagemTO> imagens;

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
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

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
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

	public void setImagens(List<DossieImagemTO> imagens) {
		this.imagens = imagens;
	}
	
	public List<DossieImagemTO> getImagens() {
		return imagens;
	}
	
	public static DossieProdutosAplicadosTO createFrom(ProdutoAplicacao aplicacao) {
		DossieProdutosAplicadosTO to = new DossieProdutosAplicadosTO();
		to.setData(DateUtil.dateToString(aplicacao.getData()));
		to.setDataAplicacao(DateUtil.dateToString(aplicacao.getDataAplicacao()));
		to.setDosagem(aplicacao.getDosagem());
		// A missing percentage becomes the text "0", so the field is never left null; a present
		// one goes through formatar with the argument 1, unlike the recommended-product row, which
		// uses the one-argument form.
		if(aplicacao.getPercentualAcertoAplicacao() != null){
			String percentual = DecimalUtils.formatar(aplicacao.getPercentualAcertoAplicacao(),1);
			to.setPercentualAcerto(percentual);
		}else{
			to.setPercentualAcerto("0");
		}
		to.setTamanhoArea(aplicacao.getTamanhoArea());
		// The total is taken from dosage and area through DecimalUtils.mul, using the same two
		// values stored just above and below.
		to.setTotal(DecimalUtils.mul(aplicacao.getDosagem(), aplicacao.getTamanhoArea()));
		
		if(aplicacao.getUsuario() != null){
			to.setProfissional(aplicacao.getUsuario().getNome());
		}
		// When there is a product, its default unit is read without a null check; in the
		// compendium branch a missing default unit is tolerated and stored as null.
		if(aplicacao.getProduto()!=null){
			to.setDescricaoProduto(aplicacao.getProduto().getDescricao());
			to.setUnidadeMedidaProduto(aplicacao.getProduto().getUnidadeMedidaPadrao().getSglUnidadeMedida());			
		}else{
			to.setDescricaoProduto(aplicacao.getProdutoCompendio().getDescricao());
			UnidadeMedida unidadeMedidaPadrao = aplicacao.getProdutoCompendio().getUnidadeMedidaPadrao();
			to.setUnidadeMedidaProduto(unidadeMedidaPadrao != null ? unidadeMedidaPadrao.getSglUnidadeMedida() : null);
		}
		
		// The area unit comes from the culture of the project that owns the area; it stays null
		// when the culture has no area unit.
		Cultura cultura = aplicacao.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
		if(cultura.getUnidadeMedidaArea() != null){
			to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		}
		
		String ocorrenciaOrigem = "";
		
		List<OcorrenciaIPrAplicacao> oipa = aplicacao.getOcorrenciaIPrAplicacaoList();
		// qtdOrigem is the index of the last occurrence, so every description except the last gets
		// a newline: A, B, C become "A\nB\nC". An empty list leaves the text "".
		int qtdOrigem = oipa.size() - 1;
		for (int i = 0; i < oipa.size(); i++) {
			OcorrenciaIPrAplicacao item = oipa.get(i);			
			if(qtdOrigem != i)
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao() + "\n";
			else
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao();
			
		}
		to.setOcorrenciaOrigem(ocorrenciaOrigem);
		// A new list is built on each call, with one DossieImagemTO per image in source order,
		// carrying its latitude, longitude and altitude.
		List<DossieImagemTO> imagensTO = new ArrayList<DossieImagemTO>();
		List<ProdutoAplicacaoImagem> imagens = aplicacao.getProdutoAplicacaoImagemList();
		for (ProdutoAplicacaoImagem imagem : imagens) {
			imagensTO.add(DossieImagemTO.createFrom(imagem.getImagem(), imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude()));
		}
		to.setImagens(imagensTO);
		return to;
	}

	@Override
	public int compareTo(DossieProdutosAplicadosTO other) {
		// Both dates are parsed again on every comparison, so sorting n rows parses about 2·n·log
		// n strings.
		Date data = DateUtil.stringToDate(this.getData());
		Date dataOther = DateUtil.stringToDate(other.getData());
		int retorno = DateUtil.compareTo(data, dataOther);
		// Rows on the same date fall back to the description, lowercased and trimmed, so " Ureia"
		// and "ureia" compare as equal.
		if(retorno== 0)
			retorno = this.getDescricaoProduto().toLowerCase().trim().compareTo(
					other.getDescricaoProduto().toLowerCase().trim());
		return retorno;
	}
}
