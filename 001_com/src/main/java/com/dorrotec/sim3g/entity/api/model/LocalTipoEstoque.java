/*
 * Holds one audited record that ties a Local to a TipoEstoque, with references to a second Local
 * and a partner, plus an ERP code, a default flag and a version number. Accessors are plain field
 * reads and writes with no validation.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalTipoEstoque implements IPrimaryKey, IIdnPadrao {
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idLocalTipoEstoque;

	/**
	 * No initializer, so it reads 0 until set.
	 */
	private byte idnPadrao;

	private Local local;

	private Local localFilial;

	private Parceiro parceiro;

	private TipoEstoque tipoEstoque;

	/**
	 * Reads 0 until set; it is only stored and returned.
	 */
	private long wsVersao;

	/**
	 * getPK and getIdLocalTipoEstoque read the same field, and setPK writes it directly, so a key
	 * set through either path is visible through both.
	 */
	public long getPK() {
		return this.idLocalTipoEstoque;
	}

	public void setPK(long idLocalTipoEstoque) {
		this.idLocalTipoEstoque = idLocalTipoEstoque;
	}

	public long getIdLocalTipoEstoque() {
		return this.idLocalTipoEstoque;
	}

	public void setIdLocalTipoEstoque(long idLocalTipoEstoque) {
		this.idLocalTipoEstoque = idLocalTipoEstoque;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public TipoEstoque getTipoEstoque() {
		return this.tipoEstoque;
	}

	public void setTipoEstoque(TipoEstoque tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
