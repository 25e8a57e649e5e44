/*
 * Turns one ProdutoRecomendado entity into a flat report row for a recommended product. createFrom
 * does all the work of walking the entity graph. It formats the recommendation date, multiplies
 * area by dosage into a total and picks unit abbreviations from the culture and the product. It
 * finds the matching product application to get the application date and hit percentage, joins the
 * originating occurrences with newlines and wraps each recommendation image. compareTo orders rows
 * by the parsed date, then by product description ignoring case and surrounding spaces.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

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

public class DossieProdutosRecomendadosTO implements Comparable<DossieProdutosRecomendadosTO> {
	private BigDecimal tamanhoArea;
	private BigDecimal total;
	private String percentualAcerto;
	/**
	 * Dosage per unit of area; multiplied by tamanhoArea in createFrom to give total.
	 */
	private BigDecimal dosagem;
	/**
	 * Date kept as the text produced by DateUtil.dateToString; compareTo parses it back with
	 * DateUtil.stringToDate.
	 */
	private String data;
	private String descricaoProduto;
	private String unidadeMedidaArea;
	private String unidadeMedidaProduto;
	private String ocorrenciaOrigem;
	private String profissional;
	private String dataAplicacao;
	/**
	 * One entry per ProdutoRecomendaImagem of the recommendation, in list order.
	 */
	private List<DossieImagemTO> imagens;
	
	/**
	 * @return the tamanhoArea
	 */
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	/**
	 * @param tamanhoArea the tamanhoArea to set
	 */
	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	/**
	 * @return the total
	 */
	public BigDecimal getTotal() {
		return total;
	}

	/**
	 * @param total the total to set
	 */
	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	/**
	 * @return the percentualAcerto
	 */
	public String getPercentualAcerto() {
		return percentualAcerto;
	}

	/**
	 * @param percentualAcerto the percentualAcerto to set
	 */
	public void setPercentualAcerto(String percentualAcerto) {
		this.percentualAcerto = percentualAcerto;
	}

	/**
	 * @return the dosagem
	 */
	public BigDecimal getDosagem() {
		return dosagem;
	}

	/**
	 * @param dosagem the dosagem to set
	 */
	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * @return the descricaoProduto
	 */
	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	/**
	 * @param descricaoProduto the descricaoProduto to set
	 */
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}

	/**
	 * @return the unidadeMedidaArea
	 */
	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	/**
	 * @param unidadeMedidaArea the unidadeMedidaArea to set
	 */
	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	/**
	 * @return the unidadeMedidaProduto
	 */
	public String getUnidadeMedidaProduto() {
		return unidadeMedidaProduto;
	}

	/**
	 * @param unidadeMedidaProduto the unidadeMedidaProduto to set
	 */
	public void setUnidadeMedidaProduto(String unidadeMedidaProduto) {
		this.unidadeMedidaProduto = unidadeMedidaProduto;
	}

	/**
	 * @return the qualquer ocorrencia que deu origem a recomendacao
	 */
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

	public List<DossieImagemTO> getImagens() {
		return imagens;
	}

	/**
	 * Requires the recommendation's area, project and culture, the occurrence list and the image
	 * list to be present, since they are dereferenced without checks.
	 */
	public static DossieProdutosRecomendadosTO createFrom(ProdutoRecomendado recomendado) {
		final DossieProdutosRecomendadosTO to = new DossieProdutosRecomendadosTO();
		to.setData(DateUtil.dateToString(recomendado.getData()));
		to.setDosagem(recomendado.getDosagem());
		to.setTamanhoArea(recomendado.getTamanhoArea());
		// Total is area times dosage, e.g. area 10 with dosage 2.5 gives 25.
		to.setTotal(DecimalUtils.mul(recomendado.getTamanhoArea(), recomendado.getDosagem()));
		
		//unidade medida area
		Cultura cultura = recomendado.getProjetoAgricolaArea().getProjetoAgricola().getCultura(); 
		// Without an area unit on the culture, unidadeMedidaArea stays null.
		if(cultura.getUnidadeMedidaArea() != null)
			to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		
		if(recomendado.getUsuario() != null)
			to.setProfissional(recomendado.getUsuario().getNome());
		
		// A direct product takes precedence over the compendium product; in that branch the
		// product unit stays null when absent, while the compendium branch below writes an empty
		// string instead.
		if (recomendado.getProduto() != null) {
			//descricao do produto
			to.setDescricaoProduto(recomendado.getProduto().getDescricao());
			//unidade medida produto
			if(recomendado.getProduto().getUnidadeMedidaPadrao() != null)
				to.setUnidadeMedidaProduto(recomendado.getProduto().getUnidadeMedidaPadrao().getSglUnidadeMedida());
		} else {
			
			// Reached only when there is no direct product, so the compendium product must be set
			// here.
			to.setDescricaoProduto(recomendado.getProdutoCompendio().getDescricao());
			
			if(recomendado.getProdutoCompendio().getUnidadeMedidaPadrao() == null)
				to.setUnidadeMedidaProduto("");
			else
				to.setUnidadeMedidaProduto(recomendado.getProdutoCompendio().getUnidadeMedidaPadrao().getSglUnidadeMedida());
			
		}

		//percentual acerto
		List<ProdutoRecProAplicacao> prpas = recomendado.getProdutoRecProAplicacaoList();
		// With no linked applications, only the percentage is set to "0" and dataAplicacao stays
		// null.
		if(prpas != null && prpas.size() > 0) {
			ProdutoAplicacao aplicado = null;
			// Every link is scanned without stopping, so when several applications match, the last
			// one in list order is kept.
			for (ProdutoRecProAplicacao item : prpas) {
				
				// The compendium comparison runs whenever this whole condition is false, e.g. a
				// recommendation with a product whose linked application has no product still
				// falls through to the compendium check.
				if(recomendado.getProduto() != null && item.getProdutoAplicacao() != null &&
						item.getProdutoAplicacao().getProduto() != null) {
					if(recomendado.getProduto().getPK() == item.getProdutoAplicacao().getProduto().getPK())
						aplicado = item.getProdutoAplicacao();
				}
				else
					if( recomendado.getProdutoCompendio() != null &&
						item.getProdutoAplicacao() != null &&
						item.getProdutoAplicacao().getProdutoCompendio() 
						!= null) {
							if(recomendado.getProdutoCompendio().getPK() == item.getProdutoAplicacao().getProdutoCompendio().getPK())
								aplicado = item.getProdutoAplicacao();
					}
			}
			// An empty string marks "no matching application" once links exist, unlike the null
			// left when there are none.
			if(aplicado != null)
				to.setDataAplicacao(DateUtil.dateToString(aplicado.getDataAplicacao()));
			else
				to.setDataAplicacao("");
			
			// A matching application without a percentage is reported as "0", the same as no
			// match.
			if(aplicado != null && aplicado.getPercentualAcertoAplicacao() != null) {
				final String percentual = DecimalUtils.formatar(aplicado.getPercentualAcertoAplicacao());
				to.setPercentualAcerto(percentual);
			}
			else
				to.setPercentualAcerto("0");
		}
		else 
			to.setPercentualAcerto("0");
		
		final String SEPARADOR = "\n";
		String ocorrenciaOrigem = "";
		final List<ProdutoReOIdentificada> proi = recomendado.getProdutoReOIdentificadaList();
		// Index of the last occurrence; the separator follows every description except that one,
		// so three occurrences A, B, C give "A\nB\nC". An empty list gives -1, the loop never runs
		// and the text is "".
		final int qtdOrigem = proi.size()-1; 
		for(int i = 0; i < proi.size(); i++) {
			ProdutoReOIdentificada item = proi.get(i);
			if ( qtdOrigem != i )
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao() + SEPARADOR;
			else
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao();
		}
			
		to.setOcorrenciaOrigem(ocorrenciaOrigem);
		
		final List<DossieImagemTO> imagensTO = new ArrayList<DossieImagemTO>();
		final List<ProdutoRecomendaImagem> imagens = recomendado.getProdutoRecomendaImagemList();
		// Each image row carries the image content together with its latitude, longitude and
		// altitude.
		for(ProdutoRecomendaImagem imagem : imagens) {
			imagensTO.add(DossieImagemTO.createFrom(imagem.getIdImagem().getImagem(), 
					imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude()));
		}
		to.setImagens(imagensTO);
			
		return to;
	}

	@Override
	public int compareTo(DossieProdutosRecomendadosTO o) {
		// Both dates come from the stored strings, so rows built by createFrom compare by the
		// recommendation date.
		final Date data = DateUtil.stringToDate(this.getData());
		final Date dataOther = DateUtil.stringToDate(o.getData());
		
		int retorno = DateUtil.compareTo(data, dataOther);
		
		// Equal dates fall back to the product description, lowercased and trimmed so " Ureia" and
		// "ureia" tie; a null description on either side fails here.
		if( retorno == 0)
			retorno = this.getDescricaoProduto().toLowerCase().trim().compareTo(o.getDescricaoProduto().toLowerCase().trim());
		
		return retorno;
	}
	
}
