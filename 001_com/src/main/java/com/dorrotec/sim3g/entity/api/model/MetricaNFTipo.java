/*
 * Links one MetricaNotaFiscal to one TipoNotaFiscal as an audited record that only stores values.
 * getPK and setPK forward to the idMetricaNFTipo accessors, so both names share one field, which
 * is 0 until assigned.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MetricaNFTipo implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMetricaNFTipo;
	/**
	 * Setting this reference does not add the record to the metricaNFTipoList property of
	 * MetricaNotaFiscal, because the two sides are set independently.
	 */
	private MetricaNotaFiscal metricaNotaFiscal;
	private TipoNotaFiscal tipoNotaFiscal;

	private long wsVersao;
	private String codigoERP;

	/* GETs and SETs */

	public long getPK() {
		return getIdMetricaNFTipo();
	}

	public void setPK(long pkValue) {
		setIdMetricaNFTipo(pkValue);
	}
	
	public long getIdMetricaNFTipo() {
		return idMetricaNFTipo;
	}

	public void setIdMetricaNFTipo(long idMetricaNFTipo) {
		this.idMetricaNFTipo = idMetricaNFTipo;
	}
	
	public TipoNotaFiscal getTipoNotaFiscal() {
		return tipoNotaFiscal;
	}

	public void setTipoNotaFiscal(TipoNotaFiscal tipoNotaFiscal) {
		this.tipoNotaFiscal = tipoNotaFiscal;
	}
	public MetricaNotaFiscal getMetricaNotaFiscal() {
		return metricaNotaFiscal;
	}
	public void setMetricaNotaFiscal(MetricaNotaFiscal metricaNotaFiscal) {
		this.metricaNotaFiscal = metricaNotaFiscal;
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
