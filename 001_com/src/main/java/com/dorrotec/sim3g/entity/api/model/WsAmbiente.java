/*
 * A persistable, Envers-audited bean holding an identity, a version number, an sglAmbiente string
 * and a descricao string. It meets IDescricao through getDescricao, which returns the stored
 * descricao unchanged, and IPrimaryKey through getPK and setPK on idWsAmbiente.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsAmbiente implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long wsVersao;
	private long idWsAmbiente;
	private String sglAmbiente;
	private String descricao;

	@Override
	public long getPK() {
		return idWsAmbiente;
	}

	/**
	 * Writes the field directly, so it and setIdWsAmbiente have the same effect.
	 */
	@Override
	public void setPK(long pkValue) {
		idWsAmbiente = pkValue;
	}

	public long getIdWsAmbiente() {
		return idWsAmbiente;
	}

	public void setIdWsAmbiente(long idWsAmbiente) {
		this.idWsAmbiente = idWsAmbiente;
	}

	public String getSglAmbiente() {
		return sglAmbiente;
	}

	public void setSglAmbiente(String sglAmbiente) {
		this.sglAmbiente = sglAmbiente;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
