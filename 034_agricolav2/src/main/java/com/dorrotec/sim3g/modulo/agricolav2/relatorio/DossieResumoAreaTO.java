/*
 * Builds one summary row per project area for the report. createFrom copies the description, size
 * and variety and counts the area's applications, occurrences, recommendations and services. It
 * takes [predicted, obtained] pairs for production and productivity from CriaRelatorioDossieBO and
 * reads the unit abbreviations from the project's culture. compareTo orders rows by description,
 * ignoring case and surrounding spaces, after verificaTO has replaced a null description with an
 * empty string on both rows.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.math.BigDecimal;

public class DossieResumoAreaTO implements Comparable<DossieResumoAreaTO>{
	private String descricao;
	private BigDecimal tamanho;
	/**
	 * Index 0 of CriaRelatorioDossieBO.producaoArea; producaoObtida holds index 1.
	 */
	private BigDecimal producaoPrevisao;
	private BigDecimal producaoObtida;
	/**
	 * List sizes held as BigDecimal, so the counts sit alongside the other decimal figures.
	 */
	private BigDecimal qtdeOcorrencia;
	private BigDecimal qtdeRecomendacao;
	private BigDecimal qtdeAplicacao;
	private BigDecimal qtdeServico;
	private BigDecimal produtividadePrevista;
	private BigDecimal produtividadeObtida;
	
	private String unidadeMedidaArea;
	private String unidadeMedidaCultura;
	private String variedade;
	
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String cultura) {
		this.descricao = cultura;
	}
	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}
	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}
	public String getVariedade() {
		return variedade;
	}
	public void setVariedade(String variedade) {
		this.variedade = variedade;
	}
	public String getUnidadeMedidaCultura() {
		return unidadeMedidaCultura;
	}
	public void setUnidadeMedidaCultura(String unidadeMedidaCultura) {
		this.unidadeMedidaCultura = unidadeMedidaCultura;
	}
	public BigDecimal getTamanho() {
		return tamanho;
	}
	public void setTamanho(BigDecimal tamanho) {
		this.tamanho = tamanho;
	}
	public BigDecimal getProducaoPrevisao() {
		return producaoPrevisao;
	}
	public void setProducaoPrevisao(BigDecimal producao) {
		this.producaoPrevisao = producao;
	}
	/**
	 * @return the producaoObtida
	 */
	public BigDecimal getProducaoObtida() {
		return producaoObtida;
	}
	/**
	 * @param producaoObtida the producaoObtida to set
	 */
	public void setProducaoObtida(BigDecimal producaoObtida) {
		this.producaoObtida = producaoObtida;
	}
	public BigDecimal getQtdeOcorrencia() {
		return qtdeOcorrencia;
	}
	public void setQtdeOcorrencia(BigDecimal qtdeOcorrencia) {
		this.qtdeOcorrencia = qtdeOcorrencia;
	}
	public BigDecimal getQtdeRecomendacao() {
		return qtdeRecomendacao;
	}
	public void setQtdeRecomendacao(BigDecimal qtdeRecomendacao) {
		this.qtdeRecomendacao = qtdeRecomendacao;
	}
	public BigDecimal getQtdeAplicacao() {
		return qtdeAplicacao;
	}
	public void setQtdeAplicacao(BigDecimal qtdeAplicacao) {
		this.qtdeAplicacao = qtdeAplicacao;
	}
	public BigDecimal getQtdeServico() {
		return qtdeServico;
	}
	public void setQtdeServico(BigDecimal qtdeServico) {
		this.qtdeServico = qtdeServico;
	}
	public BigDecimal getProdutividadePrevista() {
		return produtividadePrevista;
	}
	public void setProdutividadePrevista(BigDecimal produtividadePrevista) {
		this.produtividadePrevista = produtividadePrevista;
	}
	public BigDecimal getProdutividadeObtida() {
		return produtividadeObtida;
	}
	public void setProdutividadeObtida(BigDecimal produtividadeObtida) {
		this.produtividadeObtida = produtividadeObtida;
	}
	public static DossieResumoAreaTO createFrom(ProjetoAgricolaArea area) {
		final DossieResumoAreaTO to = new DossieResumoAreaTO();
		to.setDescricao(area.getDescricao());
		// The four lists must be non-null, since their sizes are read directly; an empty list
		// gives a count of 0.
		to.setQtdeAplicacao(BigDecimal.valueOf(area.getProdutoAplicacaoList().size()));
		to.setQtdeOcorrencia(BigDecimal.valueOf(area.getOcorrenciaIdentificadaList().size()));
		to.setQtdeRecomendacao(BigDecimal.valueOf(area.getProdutoRecomendadoList().size()));
		to.setQtdeServico(BigDecimal.valueOf(area.getServicoRealizadoList().size()));
		to.setTamanho(area.getTamanhoArea());
		
		// The production and productivity pairs come from the same helpers the project summary
		// uses, so area rows and project totals stay consistent.
		BigDecimal [] producao = 	CriaRelatorioDossieBO.producaoArea(area);
		to.setProducaoPrevisao(producao[0]);
		to.setProducaoObtida(producao[1]);
		
		BigDecimal [] produtividade = 	CriaRelatorioDossieBO.produtividadeArea(area);
		to.setProdutividadePrevista(produtividade[0]);
		to.setProdutividadeObtida(produtividade[1]);
		
		//cultura
		final Cultura cultura = area.getProjetoAgricola().getCultura();
		// Missing units become empty strings; the culture is reached through the area's project,
		// so both must be set.
		to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea() != null ? cultura.getUnidadeMedidaArea().getSglUnidadeMedida() : "");
		to.setUnidadeMedidaCultura(cultura.getUnidadeMedida() != null ? cultura.getUnidadeMedida().getSglUnidadeMedida() : "");
		
		//variedade
		final Variedade variedade = area.getVariedade();
		// Without a variety, the field stays null rather than empty.
		if (variedade != null) {
			to.setVariedade(variedade.getDescricao());
		}
		
		return to;
	}
	@Override
	public int compareTo(DossieResumoAreaTO o) {
		// Both rows are changed in place before comparing, so a null description sorts as "" ahead
		// of any non-empty name.
		this.verificaTO();
		o.verificaTO();
		
		return this.getDescricao().toLowerCase().trim().compareTo(o.getDescricao().toLowerCase().trim());
	}
	
	/**
	 * Public and idempotent: it only replaces a null description with an empty string and leaves
	 * other values untouched.
	 */
	public void verificaTO() {

		if(this.getDescricao() == null)
			this.setDescricao(new String(""));		
	}
}
