/*
 * Attaches a formula string to a PlanejamentoMetrica in an audited record. The class only stores
 * values: getPK and setPK forward to the idMetricaFuncao accessors, so both names share one field,
 * which holds 0 until assigned.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MetricaFuncao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMetricaFuncao;
	private PlanejamentoMetrica planejamentoMetrica;
	/**
	 * The formula is stored as given. Nothing here parses or checks it, so an empty or null
	 * formula is kept as well.
	 */
	private String formula;

	private long wsVersao;
	private String codigoERP;
	
	/* GETs and SETs */
	
	public long getPK() {
		return getIdMetricaFuncao();
	}

	public void setPK(long pkValue) {
		setIdMetricaFuncao(pkValue);
	}
	
	public long getIdMetricaFuncao() {
		return idMetricaFuncao;
	}
	
	public void setIdMetricaFuncao(long idMetricaFuncao) {
		this.idMetricaFuncao = idMetricaFuncao;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public PlanejamentoMetrica getPlanejamentoMetrica() {
		return planejamentoMetrica;
	}
	
	public void setPlanejamentoMetrica(PlanejamentoMetrica planejamentoMetrica) {
		this.planejamentoMetrica = planejamentoMetrica;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}	

}
