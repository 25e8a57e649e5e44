/*
 * Mutable carrier for an ESglTipoGrafico together with label, grouping, timeout, frequency, limit
 * and angle values. All of them are exposed through plain getters and setters that neither
 * validate nor copy. Several values come as a flag plus a number, and this class leaves it to
 * callers to keep each pair consistent.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;

import java.math.BigDecimal;

public class DadosObrigatoriosConfigAvancadaIndicadorTO {
	
	private ESglTipoGrafico sglTipoGrafico;
	
	/**
	 * BigDecimal keeps the exact value and scale passed in; no rounding or range check is applied.
	 */
	private BigDecimal percentualMinimoRotulo;
	
	private String rotuloAgrupamento;
	
	private String sglAgruparDado;
	
	/**
	 * Defaults to false, as timeoutSql defaults to 0; the two are set separately, so a true flag
	 * with a 0 timeout can be stored.
	 */
	private boolean idnTimeoutSql;

	private long timeoutSql;
	
	private String sglFrequencia;

	/**
	 * Each fixo flag is independent of its Long, so a flag can be true while limiteInferior or
	 * limiteSuperior is still null.
	 */
	private boolean limiteInferiorFixo;

	private boolean limiteSuperiorFixo;

	/**
	 * Boxed Long, so null can mean no value; unboxing a null one into a long throws
	 * NullPointerException.
	 */
	private Long limiteInferior;

	private Long limiteSuperior;

	/**
	 * Nothing here orders the angles or the limits; for example, anguloInicial 270 with
	 * anguloFinal 90 is kept exactly as given.
	 */
	private Long anguloInicial;

	private Long anguloFinal;
	
	public boolean isLimiteInferiorFixo() {
		return limiteInferiorFixo;
	}

	public void setLimiteInferiorFixo(boolean limiteInferiorFixo) {
		this.limiteInferiorFixo = limiteInferiorFixo;
	}

	public boolean isLimiteSuperiorFixo() {
		return limiteSuperiorFixo;
	}

	public void setLimiteSuperiorFixo(boolean limiteSuperiorFixo) {
		this.limiteSuperiorFixo = limiteSuperiorFixo;
	}

	public Long getLimiteInferior() {
		return limiteInferior;
	}

	public void setLimiteInferior(Long limiteInferior) {
		this.limiteInferior = limiteInferior;
	}

	public Long getLimiteSuperior() {
		return limiteSuperior;
	}

	public void setLimiteSuperior(Long limiteSuperior) {
		this.limiteSuperior = limiteSuperior;
	}

	public Long getAnguloInicial() {
		return anguloInicial;
	}

	public void setAnguloInicial(Long anguloInicial) {
		this.anguloInicial = anguloInicial;
	}

	public Long getAnguloFinal() {
		return anguloFinal;
	}

	public void setAnguloFinal(Long anguloFinal) {
		this.anguloFinal = anguloFinal;
	}

	public long getTimeoutSql() {
		return timeoutSql;
	}

	public void setTimeoutSql(long timeoutSql) {
		this.timeoutSql = timeoutSql;
	}

	public String getSglFrequencia() {
		return sglFrequencia;
	}

	public void setSglFrequencia(String sglFrequencia) {
		this.sglFrequencia = sglFrequencia;
	}

	public boolean isIdnTimeoutSql() {
		return idnTimeoutSql;
	}

	public void setIdnTimeoutSql(boolean idnTimeoutSql) {
		this.idnTimeoutSql = idnTimeoutSql;
	}

	public String getSglAgruparDado() {
		return sglAgruparDado;
	}

	public void setSglAgruparDado(String sglAgruparDado) {
		this.sglAgruparDado = sglAgruparDado;
	}

	public BigDecimal getPercentualMinimoRotulo() {
		return percentualMinimoRotulo;
	}

	public void setPercentualMinimoRotulo(BigDecimal percentualMinimoRotulo) {
		this.percentualMinimoRotulo = percentualMinimoRotulo;
	}

	public String getRotuloAgrupamento() {
		return rotuloAgrupamento;
	}

	public void setRotuloAgrupamento(String rotuloAgrupamento) {
		this.rotuloAgrupamento = rotuloAgrupamento;
	}

	public ESglTipoGrafico getSglTipoGrafico() {
		return sglTipoGrafico;
	}

	public void setSglTipoGrafico(ESglTipoGrafico sglTipoGrafico) {
		this.sglTipoGrafico = sglTipoGrafico;
	}
}
