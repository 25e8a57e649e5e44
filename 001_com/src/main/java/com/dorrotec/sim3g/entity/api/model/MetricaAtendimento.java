/*
 * Describes an audited metric over a date range, linking a MetricaAtendTotal, a
 * PlanejamentoMetrica and a TipoMascaraAtendimento, plus a list property for related rows. Values
 * arrive only through setters and come back unchanged, and no method computes anything from them.
 * getPK and setPK forward to the idMetricaAtendimento accessors, so both names read and write one
 * field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class MetricaAtendimento implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMetricaAtendimento;
	private MetricaAtendTotal metricaAtendTotal;
	private PlanejamentoMetrica planejamentoMetrica;
	private TipoMascaraAtendimento tipoMascaraAtendimento;
	/**
	 * The element type is not declared, so code that reads the list must cast its items.
	 */
	private List metricaAtendTipoList;
	/**
	 * dataInicio and dataFim are stored as given: no setter compares them, and either may be null.
	 */
	private Date dataInicio;
	private Date dataFim;

	private long wsVersao;
	private String codigoERP;
	
	/* GETs and SETs */

	public long getPK() {
		return getIdMetricaAtendimento();
	}

	public void setPK(long pkValue) {
		setIdMetricaAtendimento(pkValue);
	}
	
	public long getIdMetricaAtendimento() {
		return idMetricaAtendimento;
	}

	public void setIdMetricaAtendimento(long idMetricaAtendimento) {
		this.idMetricaAtendimento = idMetricaAtendimento;
	}

	public PlanejamentoMetrica getPlanejamentoMetrica() {
		return planejamentoMetrica;
	}
	
	public void setPlanejamentoMetrica(PlanejamentoMetrica planejamentoMetrica) {
		this.planejamentoMetrica = planejamentoMetrica;
	}

	public TipoMascaraAtendimento getTipoMascaraAtendimento() {
		return tipoMascaraAtendimento;
	}

	public void setTipoMascaraAtendimento(TipoMascaraAtendimento tipoMascaraAtendimento) {
		this.tipoMascaraAtendimento = tipoMascaraAtendimento;
	}

	public MetricaAtendTotal getMetricaAtendTotal() {
		return metricaAtendTotal;
	}
	
	public void setMetricaAtendTotal(MetricaAtendTotal metricaAtendTotal) {
		this.metricaAtendTotal = metricaAtendTotal;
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

	@NotAudited
	public List getMetricaAtendTipoList() {
		return metricaAtendTipoList;
	}

	public void setMetricaAtendTipoList(List metricaAtendTipoList) {
		this.metricaAtendTipoList = metricaAtendTipoList;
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
