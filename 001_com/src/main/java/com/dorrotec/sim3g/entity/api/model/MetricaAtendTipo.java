/*
 * Joins one MetricaAtendimento to one TipoAtendimento as an audited link record whose only
 * behaviour is storage. The primary key lives in idMetricaAtendTipo, and getPK/setPK forward to
 * its accessors, so both names share one value. That value stays 0 until set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MetricaAtendTipo implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMetricaAtendTipo;
	/**
	 * MetricaAtendimento keeps a list property of its own, but this reference and that list are
	 * set separately, and nothing here keeps them in step.
	 */
	private MetricaAtendimento metricaAtendimento;
	private TipoAtendimento tipoAtendimento;
	private long wsVersao;
	private String codigoERP;

	/* GETs and SETs */
	
	public long getPK() {
		return getIdMetricaAtendTipo();
	}

	public void setPK(long pkValue) {
		setIdMetricaAtendTipo(pkValue);
	}
	
	public long getIdMetricaAtendTipo() {
		return idMetricaAtendTipo;
	}

	public void setIdMetricaAtendTipo(long idMetricaAtendTipo) {
		this.idMetricaAtendTipo = idMetricaAtendTipo;
	}
	
	public TipoAtendimento getTipoAtendimento() {
		return tipoAtendimento;
	}


	public void setTipoAtendimento(TipoAtendimento tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}
	public MetricaAtendimento getMetricaAtendimento() {
		return metricaAtendimento;
	}

	public void setMetricaAtendimento(MetricaAtendimento metricaAtendimento) {
		this.metricaAtendimento = metricaAtendimento;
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
