/*
 * Holds one GPS point of a state as an audited bean. It stores pais, uf, regiao as a String, a
 * long codigo and ordemPonto, an area size, and latitude and longitude as BigDecimal. It mirrors
 * WsPontoGpsCidades but has no descricao and does not implement IDescricao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class WsPontoGpsEstados implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idWsPontoGpsEstados;

	private String pais;

	private String uf;

	/**
	 * codigo and ordemPonto are primitive longs, so a new instance holds 0 in each until it is
	 * set.
	 */
	private long codigo;

	private long ordemPonto;

	/**
	 * A plain String here, not the Regiao type referenced by UsuarioRegiao, so no link to that
	 * type is kept.
	 */
	private String regiao;

	private BigDecimal tamanhoArea;

	private BigDecimal latitude;

	private BigDecimal longitude;

	/**
	 * Delegates to getIdWsPontoGpsEstados, so both return the same field.
	 */
	public long getPK() {
		return getIdWsPontoGpsEstados();
	}

	public void setPK(long idWsPontoGpsEstados) {
		this.setIdWsPontoGpsEstados(idWsPontoGpsEstados);
	}

	public long getIdWsPontoGpsEstados() {
		return this.idWsPontoGpsEstados;
	}

	public void setIdWsPontoGpsEstados(long idWsPontoGpsEstados) {
		this.idWsPontoGpsEstados = idWsPontoGpsEstados;
	}

	public String getPais() {
		return this.pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getUf() {
		return this.uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public long getCodigo() {
		return this.codigo;
	}

	public void setCodigo(long codigo) {
		this.codigo = codigo;
	}

	public long getOrdemPonto() {
		return this.ordemPonto;
	}

	public void setOrdemPonto(long ordemPonto) {
		this.ordemPonto = ordemPonto;
	}

	public String getRegiao() {
		return this.regiao;
	}

	public void setRegiao(String regiao) {
		this.regiao = regiao;
	}

	public BigDecimal getTamanhoArea() {
		return this.tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getLatitude() {
		return this.latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return this.longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}
}
