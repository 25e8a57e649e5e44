/*
 * Holds an audited, describable record that ties a TipoTotal to a campoEntidade string and carries
 * idnAtivo and idnPadrao flags. The implemented interfaces expose the key, flags and description
 * to shared code. getPK/setPK forward to the idMetricaAtendTotal accessors, so both names address
 * one field. MetricaAtendimento refers to this type through its metricaAtendTotal property.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MetricaAtendTotal implements IPrimaryKey, IIdnAtivo, IIdnPadrao, IDescricao {
	private static final long serialVersionUID = 1L;

	private long idMetricaAtendTotal;
	private TipoTotal tipoTotal;
	private String descricao;
	private String campoEntidade;
	/**
	 * Starts at 1 rather than Java's byte default of 0, so a record built without calling
	 * setIdnAtivo counts as active. Only a byte setter exists, so any call replaces the value.
	 */
	private byte idnAtivo = 1;
	/**
	 * Starts at 0, which is the same value the byte default would give.
	 */
	private byte idnPadrao = 0;

	private long wsVersao;
	private String codigoERP;

	/* GETs and SETs */
	
	public long getPK() {
		return getIdMetricaAtendTotal();
	}

	public void setPK(long pkValue) {
		setIdMetricaAtendTotal(pkValue);
	}
	
	public long getIdMetricaAtendTotal() {
		return idMetricaAtendTotal;
	}

	public void setIdMetricaAtendTotal(long idMetricaAtendTotal) {
		this.idMetricaAtendTotal = idMetricaAtendTotal;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getCampoEntidade() {
		return campoEntidade;
	}
	
	public void setCampoEntidade(String campoEntidade) {
		this.campoEntidade = campoEntidade;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
	
	public TipoTotal getTipoTotal() {
		return tipoTotal;
	}
	
	public void setTipoTotal(TipoTotal tipoTotal) {
		this.tipoTotal = tipoTotal;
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
