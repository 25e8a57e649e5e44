/*
 * Holds a reference record with an id, description, active and default flags, ERP code and
 * web-service version, audited by Envers. getPK and setPK delegate to the named id accessors. Each
 * flag has two setters: the boxed Byte overload ignores null and keeps the current value, while
 * the primitive one always writes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoViagem implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idTipoViagem;

	private String descricao;

	private byte idnAtivo = 0x1;

	private long wsVersao;

	private byte idnPadrao = 0x0;

	private String codigoERP;

	public long getIdTipoViagem() {
		return idTipoViagem;
	}

	public void setIdTipoViagem(long idTipoViagem) {
		this.idTipoViagem = idTipoViagem;
	}

	public long getPK() {
		return this.getIdTipoViagem();
	}

	public void setPK(long pkValue) {
		this.setIdTipoViagem(pkValue);
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * True only when idnAtivo is exactly 1; 0 or any other value, e.g. 2, counts as inactive.
	 */
	public boolean isAtivo() {

		return this.idnAtivo == 0x1;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * A null argument leaves the field unchanged, so on a new instance a missing value keeps the
	 * default 1.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null) {
			this.idnAtivo = idnAtivo;
		}
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	/**
	 * Same null rule as setIdnAtivo(Byte): null keeps the current idnPadrao, which starts at 0.
	 */
	public void setIdnPadrao(Byte idnPadrao) {
		if (idnPadrao != null) {
			this.idnPadrao = idnPadrao;
		}
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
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
