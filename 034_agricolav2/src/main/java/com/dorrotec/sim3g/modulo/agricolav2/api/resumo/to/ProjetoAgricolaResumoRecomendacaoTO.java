/*
 * Holds one recommendation row of a project summary: area, date, product, dosage and unit, variety
 * and counts of linked occurrences and applications. The product and unit setters are guarded, so
 * the first usable value wins and later calls may be ignored. The rest store their argument as
 * given.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgricolaResumoRecomendacaoTO{
	private Long id;
	private Date data;
	
	private ComboTO projetoAgricolaArea;
	private ComboTO produto;
	private BigDecimal dosagem;
	
	private Long qtdOcorrencia;
	private Long qtdAplicacao;
	private ComboTO variedade;
	
	private ComboTO produtoCompendio;
	
	private String unidadeMedida;

	public ComboTO getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ComboTO projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ComboTO getProduto() {
		return produto;
	}

	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}

	public ComboTO getVariedade() {
		return variedade;
	}

	public void setVariedade(ComboTO variedade) {
		this.variedade = variedade;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	/**
	 * Keeps the first non-null unit; once it is set, later calls do nothing, even with a different
	 * value.
	 */
	public void setUnidadeMedida(String unidadeMedida) {
		if (this.unidadeMedida == null)
			this.unidadeMedida = unidadeMedida;
	}

	public Long getQtdOcorrencia() {
		return qtdOcorrencia;
	}

	public void setQtdOcorrencia(Long qtdOcorrencia) {
		this.qtdOcorrencia = qtdOcorrencia;
	}

	public Long getQtdAplicacao() {
		return qtdAplicacao;
	}

	public void setQtdAplicacao(Long qtdAplicacao) {
		this.qtdAplicacao = qtdAplicacao;
	}
	
	/**
	 * Reads produto rather than the produtoCompendio field, so the value seen here is whatever the
	 * guarded setters left in produto.
	 */
	public ComboTO getProdutoCompendio() {
		return getProduto();
	}

	/**
	 * Acts as a fallback: a produto with id 3 survives this call, while a null produto or one with
	 * a null id is replaced. Calling setProduto afterwards still overwrites the result.
	 */
	public void setProdutoCompendio(ComboTO produtoCompendio) {
		if (this.produto == null || this.produto.getId() == null) {
			setProduto(produtoCompendio);
		}
	}
	
}
