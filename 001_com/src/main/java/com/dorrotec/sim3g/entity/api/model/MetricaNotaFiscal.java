/*
 * Describes an audited metric over a date range, linking a MetricaNotaFiscalTotal, a
 * PlanejamentoMetrica and a TipoMascaraNotaFiscal, with two list properties and an
 * idnConsideraCanceladas flag. It performs no computation: each getter returns what its setter
 * stored. getPK/setPK forward to the idMetricaNotaFiscal accessors, so both names address one
 * field. MetricaNFCondPgto and MetricaNFTipo each refer back to this type.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class MetricaNotaFiscal implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMetricaNotaFiscal;
	private MetricaNotaFiscalTotal metricaNotaFiscalTotal;
	private PlanejamentoMetrica planejamentoMetrica;
	private TipoMascaraNotaFiscal tipoMascaraNotaFiscal;
	private List metricaNFCondPgtoList;
	private List metricaNFTipoList;
	/**
	 * The two dates are stored as given: no setter checks that dataInicio comes before dataFim,
	 * and either may be null.
	 */
	private Date dataInicio;
	private Date dataFim;
	/**
	 * Starts at 0, the same as the byte default, and the setter stores any byte value unchanged.
	 */
	private byte idnConsideraCanceladas = 0;

	private long wsVersao;
	private String codigoERP;
	
	/* GETs and SETs */

	public long getPK() {
		return getIdMetricaNotaFiscal();
	}

	public void setPK(long pkValue) {
		setIdMetricaNotaFiscal(pkValue);
	}
	
	public long getIdMetricaNotaFiscal() {
		return idMetricaNotaFiscal;
	}

	public void setIdMetricaNotaFiscal(long idMetricaNotaFiscal) {
		this.idMetricaNotaFiscal = idMetricaNotaFiscal;
	}

	public PlanejamentoMetrica getPlanejamentoMetrica() {
		return planejamentoMetrica;
	}
	
	public void setPlanejamentoMetrica(PlanejamentoMetrica planejamentoMetrica) {
		this.planejamentoMetrica = planejamentoMetrica;
	}
	
	public TipoMascaraNotaFiscal getTipoMascaraNotaFiscal() {
		return tipoMascaraNotaFiscal;
	}

	public void setTipoMascaraNotaFiscal(TipoMascaraNotaFiscal tipoMascaraNotaFiscal) {
		this.tipoMascaraNotaFiscal = tipoMascaraNotaFiscal;
	}
	
	public MetricaNotaFiscalTotal getMetricaNotaFiscalTotal() {
		return metricaNotaFiscalTotal;
	}

	public void setMetricaNotaFiscalTotal(MetricaNotaFiscalTotal metricaNotaFiscalTotal) {
		this.metricaNotaFiscalTotal = metricaNotaFiscalTotal;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this entity. A list that
	 * was never set reads as null.
	 */
	public List getMetricaNFCondPgtoList() {
		return metricaNFCondPgtoList;
	}

	public void setMetricaNFCondPgtoList(List metricaNFCondPgtoList) {
		this.metricaNFCondPgtoList = metricaNFCondPgtoList;
	}

	public List getMetricaNFTipoList() {
		return metricaNFTipoList;
	}

	public void setMetricaNFTipoList(List metricaNFTipoList) {
		this.metricaNFTipoList = metricaNFTipoList;
	}
	
	public byte getIdnConsideraCanceladas() {
		return idnConsideraCanceladas;
	}

	public void setIdnConsideraCanceladas(byte idnConsideraCanceladas) {
		this.idnConsideraCanceladas = idnConsideraCanceladas;
	}
	
	public Date getDataInicio() {
		return dataInicio;
	}
	
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	
	public Date getDataFim() {
		return dataFim;
	}
	
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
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
