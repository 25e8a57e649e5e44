/*
 * Holds one occurrence row of a project summary: id, date, area, occurrence type, stage, variety,
 * area size and counts of linked recommendations and applications. Every setter stores its
 * argument unchanged and every getter returns the stored reference, so no call order is required.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgricolaResumoOcorreciaTO{
	private Long id;
	private Date data;
	
	private ComboTO projetoAgricolaArea;
	private ComboTO tipoOcorrencia;
	private ComboTO estagio;
	private ComboTO variedade;
	/**
	 * Boxed counters, unlike the primitive ones in the general summary, so an unset value reads as
	 * null and callers must check it before unboxing.
	 */
	private Long qtdRecomendacao;
	private Long qtdAplicacao;
	
	/**
	 * BigDecimal with no scale or rounding applied here.
	 */
	private BigDecimal tamanhoArea;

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

	public ComboTO getTipoOcorrencia() {
		return tipoOcorrencia;
	}

	public void setTipoOcorrencia(ComboTO tipoOcorrencia) {
		this.tipoOcorrencia = tipoOcorrencia;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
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

	public Long getQtdRecomendacao() {
		return qtdRecomendacao;
	}

	public void setQtdRecomendacao(Long qtdRecomendacao) {
		this.qtdRecomendacao = qtdRecomendacao;
	}

	public Long getQtdAplicacao() {
		return qtdAplicacao;
	}

	public void setQtdAplicacao(Long qtdAplicacao) {
		this.qtdAplicacao = qtdAplicacao;
	}
}
