/*
 * Holds one application row of a project summary: area, date, product, dosage with its unit,
 * variety and two boxed counters. The product and unit setters are guarded, so the order of calls
 * decides which value is kept. Every other setter stores its argument as given, null included.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgricolaResumoAplicacaoTO{
	private Long id;
	private Date data;
	private ComboTO projetoAgricolaArea;
	
	private ComboTO produto;
	private BigDecimal dosagem;
	private String unidadeMedida;
	
	private Long qtdOcorrencia;
	private Long qtdRecomendacao;	
	private ComboTO variedade;
	
	private ComboTO produtoCompendio;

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
	 * Write-once while null: once a non-null unit is stored, later calls are ignored. A first call
	 * with null leaves the field open, so a later call can still set it.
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
	public Long getQtdRecomendacao() {
		return qtdRecomendacao;
	}
	public void setQtdRecomendacao(Long qtdRecomendacao) {
		this.qtdRecomendacao = qtdRecomendacao;
	}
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
	/**
	 * Returns produto and does not read the argument.
	 */
	public ComboTO getProdutoCompendio(ComboTO produtoCompendio) {
		return getProduto();
	}
	/**
	 * Fills produto only when it is missing or has no id. A produto with id 7 is kept, while one
	 * with a null id is replaced, and the produtoCompendio field itself is never assigned.
	 */
	public void setProdutoCompendio(ComboTO produtoCompendio) {
		if (this.produto == null || this.produto.getId() == null)
			setProduto(produtoCompendio);
	}
	
	
}
