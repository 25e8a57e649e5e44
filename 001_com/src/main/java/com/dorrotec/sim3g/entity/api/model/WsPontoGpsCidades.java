/*
 * Holds one GPS point of a city as an audited bean. It stores uf, descricao and
 * descricaoSemAcento, a long codigo and ordemPonto, an area size, and latitude and longitude as
 * BigDecimal. Only the setters change fields, and no field is derived from another.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class WsPontoGpsCidades implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idWsPontoGpsCidades;

	private String uf;

	private String descricao;

	private long codigo;

	private long ordemPonto;

	/**
	 * Not computed from descricao, and setDescricao leaves this field unchanged, so both must be
	 * set to keep them matching. For example, after setDescricao("São Paulo") this field still
	 * holds whatever was set before.
	 */
	private String descricaoSemAcento;

	private BigDecimal tamanhoArea;

	/**
	 * BigDecimal keeps the coordinates as exact decimals. Unlike the long fields, which start at
	 * 0, these are null on a new instance.
	 */
	private BigDecimal latitude;

	private BigDecimal longitude;

	public long getPK() {
		return getIdWsPontoGpsCidades();
	}

	public void setPK(long idWsPontoGpsCidades) {
		this.setIdWsPontoGpsCidades(idWsPontoGpsCidades);
	}

	public long getIdWsPontoGpsCidades() {
		return this.idWsPontoGpsCidades;
	}

	public void setIdWsPontoGpsCidades(long idWsPontoGpsCidades) {
		this.idWsPontoGpsCidades = idWsPontoGpsCidades;
	}

	public String getUf() {
		return this.uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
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

	public String getDescricaoSemAcento() {
		return this.descricaoSemAcento;
	}

	public void setDescricaoSemAcento(String descricaoSemAcento) {
		this.descricaoSemAcento = descricaoSemAcento;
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
