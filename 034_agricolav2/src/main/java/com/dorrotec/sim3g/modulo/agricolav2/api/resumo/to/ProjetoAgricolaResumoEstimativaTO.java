/*
 * Holds one estimate row of a project summary: id, date, variety, area, two BigDecimal quantities,
 * stage and production type. Each setter stores its argument unchanged, null included, and each
 * getter returns the stored reference. No field depends on another, so calls may come in any
 * order.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgricolaResumoEstimativaTO{
	private Long id;
	private Date data;
	private ComboTO variedade;
	private ComboTO projetoAgricolaArea;
	
	/**
	 * Kept as BigDecimal with no rounding or scale applied here, so values pass through exactly as
	 * the caller built them.
	 */
	private BigDecimal producao;
	private BigDecimal produtividade;
	
	private ComboTO estagio;
	
	private ComboTO tipoProducaoAgricola;
	
	
	public ComboTO getTipoProducaoAgricola() {
		return tipoProducaoAgricola;
	}
	public void setTipoProducaoAgricola(ComboTO tipoProducaoAgricola) {
		this.tipoProducaoAgricola = tipoProducaoAgricola;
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
	public BigDecimal getProducao() {
		return producao;
	}
	public void setProducao(BigDecimal producao) {
		this.producao = producao;
	}
	public BigDecimal getProdutividade() {
		return produtividade;
	}
	public void setProdutividade(BigDecimal produtividade) {
		this.produtividade = produtividade;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public ComboTO getEstagio() {
		return estagio;
	}
	public void setEstagio(ComboTO estagio) {
		this.estagio = estagio;
	}
	public ComboTO getVariedade() {
		return variedade;
	}
	public void setVariedade(ComboTO variedade) {
		this.variedade = variedade;
	}
}
