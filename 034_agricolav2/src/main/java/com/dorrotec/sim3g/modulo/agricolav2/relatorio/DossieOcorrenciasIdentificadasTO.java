/*
 * Turns an OcorrenciaIdentificada into report text. The output covers its description, date, loss
 * percentage, stage and commitment level, the applied and recommended products as
 * newline-separated lists, and DossieImagemTO entries built from its images. createFrom does the
 * whole conversion in one pass, walking the nested product, compendium and image entities. After
 * that the fields are plain strings, plus the image list, for the report to read. compareTo sorts
 * by description, ignoring case and surrounding spaces, and then by the date, parsed back with
 * DateUtil.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DossieOcorrenciasIdentificadasTO implements Comparable<DossieOcorrenciasIdentificadasTO> {
	private String ocorrencia;
    private String data;
    private String estagio;
    /**
     * Holds one line per application record, or "0" when the occurrence has no application
     * records.
     */
    private String percentualAcerto; 
    private String percentualQuebra;
    private String comprometimento;
    /**
     * Set to true only when at least one application record exists, and false otherwise.
     */
    private boolean aplicado;
    /**
     * Stays null when the occurrence has no recommended products.
     */
    private String producaoRecomendado;
	private String producaoAplicado;
	List<DossieImagemTO> imagens;
	
	public boolean isAplicado() {
		return aplicado;
	}
	public void setAplicado(boolean aplicado) {
		this.aplicado = aplicado;
	}
	public String getPercentualAcerto() {
		return percentualAcerto;
	}
	public void setPercentualAcerto(String percentualAcerto) {
		this.percentualAcerto = percentualAcerto;
	}
	
	public String getPercentualQuebra() {
		return percentualQuebra;
	}
	public void setPercentualQuebra(String percentualQuebra) {
		this.percentualQuebra = percentualQuebra;
	}
	public String getComprometimento() {
		return comprometimento;
	}
	public void setComprometimento(String comprometimento) {
		this.comprometimento = comprometimento;
	}
	public String getOcorrencia() {
		return ocorrencia;
	}
	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getEstagio() {
		return estagio;
	}
	public void setEstagio(String estagio) {
		this.estagio = estagio;
	}
	
	
	public String getProducaoRecomendado() {
		return producaoRecomendado;
	}
	public void setProducaoRecomendado(String producaoRecomendado) {
		this.producaoRecomendado = producaoRecomendado;
	}
	
	public String getProducaoAplicado() {
		return producaoAplicado;
	}
	public void setProducaoAplicado(String producaoAplicado) {
		this.producaoAplicado = producaoAplicado;
	}
	
	public List<DossieImagemTO> getImagens() {
		return imagens;
	}
	public void setImagens(List<DossieImagemTO> imagens) {
		this.imagens = imagens;
	}
	public static DossieOcorrenciasIdentificadasTO createFrom(OcorrenciaIdentificada ocorrencia) {
		DossieOcorrenciasIdentificadasTO to = new DossieOcorrenciasIdentificadasTO();
		
		to.setData(DateUtil.dateToString(ocorrencia.getData()));
		to.setOcorrencia(ocorrencia.getOcorrenciaDegenerativa().getDescricao());
		
		// When the loss percentage is missing, the field shows "0" rather than staying null.
		if(ocorrencia.getPercentualPerda() != null){
			String percentPerda = DecimalUtils.formatar(ocorrencia.getPercentualPerda(), 1);
			to.setPercentualQuebra(percentPerda);
		}else{
			to.setPercentualQuebra("0");
		}
		
		List<OcorrenciaIPrAplicacao> oipas = ocorrencia.getOcorrenciaIPrAplicacaoList();
		// Each application record adds exactly one line to produtosAplicados and one to
		// percentualAcerto, in the same order, so line n of each list refers to the same record.
		// The product name comes from getProduto when it is set and from the compendium product
		// otherwise.
		if(oipas != null && oipas.size() > 0){
			String produtosAplicados = "";
			String percentualAcerto = "";
			for(OcorrenciaIPrAplicacao aplicado : oipas){
				if(aplicado.getProdutoAplicacao().getProduto() != null){
					produtosAplicados += aplicado.getProdutoAplicacao().getProduto().getDescricao() + "\n";
				}else{
					produtosAplicados += aplicado.getProdutoAplicacao().getProdutoCompendio().getDescricao() + "\n";
				}
				 
				if(aplicado.getProdutoAplicacao().getPercentualAcertoAplicacao() != null){
					BigDecimal percentual = aplicado.getProdutoAplicacao().getPercentualAcertoAplicacao();
					percentualAcerto += DecimalUtils.formatar(percentual, 1) + "% \n";
				}else{
					percentualAcerto += "0 % \n";
				}
			}
			to.setAplicado(true);
			to.setProducaoAplicado(produtosAplicados);
			to.setPercentualAcerto(percentualAcerto);
		}else{
			// Without application records, percentualAcerto is "0", while producaoAplicado stays
			// null and aplicado stays false.
			to.setPercentualAcerto("0");
		}
		
		// Recommended products are first copied out of their link entities and then joined the
		// same way as applied ones. The link list is iterated directly, so the entity must return
		// a list, which may be empty.
		List<ProdutoRecomendado> recomendados = new ArrayList<ProdutoRecomendado>();
		List<ProdutoReOIdentificada> proi = ocorrencia.getProdutoReOIdentificadaList();
		for (ProdutoReOIdentificada pro : proi) {
			recomendados.add(pro.getProdutoRecomendado());
		}
		if(recomendados != null && recomendados.size() > 0){
			String produtos = "";
			for(ProdutoRecomendado recomendado : recomendados){
				// Uses the same fallback as for applied products: getProduto first, then the
				// compendium product.
				if(recomendado.getProduto() != null){
					produtos += recomendado.getProduto().getDescricao() + "\n";
				}else{
					produtos += recomendado.getProdutoCompendio().getDescricao() + "\n";
				}
			}
			to.setProducaoRecomendado(produtos);
		}
		
		// Each linked image becomes one DossieImagemTO, which carries a GPS caption when the image
		// has non-zero coordinates. The image list is iterated directly, so it must not be null.
		List<DossieImagemTO> imagensTO = new ArrayList<DossieImagemTO>();
		List<OcorrenciaIdentImagem> imagens = ocorrencia.getOcorrenciaIdentImagemList();
		for(OcorrenciaIdentImagem imagem : imagens){
			imagensTO.add(DossieImagemTO.createFrom(imagem.getIdImagem().getImagem(),imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude()));
		}
		to.setImagens(imagensTO);
		// The commitment level and stage are optional, and the matching fields stay null when they
		// are absent.
		if(ocorrencia.getNivelComprometimento() != null){
			to.setComprometimento(ocorrencia.getNivelComprometimento().getDescricao());
		}
		
		if(ocorrencia.getEstagio() != null){
			to.setEstagio(ocorrencia.getEstagio().getDescricao());
		}
		
		return to;
	}
	
	/**
	 * Descriptions compare lower-cased and trimmed, so " Praga " and "praga" tie and fall through
	 * to the date comparison. Rows with equal text and equal dates compare as equal.
	 */
	public int compareTo(DossieOcorrenciasIdentificadasTO other) {
		int retorno = this.getOcorrencia().toLowerCase().trim().compareTo(other.getOcorrencia().toLowerCase().trim());
		if(retorno == 0){
			Date data = DateUtil.stringToDate(this.getData());
			Date dataOther = DateUtil.stringToDate(other.getData());
			retorno = DateUtil.compareTo(data, dataOther);
		}

		return retorno;
	}
	
	
}
