/*
 * Links one MetricaNotaFiscal to one CondicaoPagamento as an audited record with no logic beyond
 * storage. getPK and setPK forward to the idMetricaNFCondPgto accessors, so key-based and specific
 * code read and write one field, which is 0 until set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MetricaNFCondPgto implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMetricaNFCondPgto;
	/**
	 * MetricaNotaFiscal has a metricaNFCondPgtoList property, but this reference and that list are
	 * assigned separately, so keeping them consistent is left to the caller.
	 */
	private MetricaNotaFiscal metricaNotaFiscal;
	private CondicaoPagamento condicaoPagamento;

	private long wsVersao;
	private String codigoERP;
	
	/* GETs and SETs */

	public long getPK() {
		return getIdMetricaNFCondPgto();
	}

	public void setPK(long pkValue) {
		setIdMetricaNFCondPgto(pkValue);
	}
	
	public long getIdMetricaNFCondPgto() {
		return idMetricaNFCondPgto;
	}

	public void setIdMetricaNFCondPgto(long idMetricaNFCondPgto) {
		this.idMetricaNFCondPgto = idMetricaNFCondPgto;
	}
	
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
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
