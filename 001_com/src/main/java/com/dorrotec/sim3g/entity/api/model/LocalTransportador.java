/*
 * Holds one audited record that links a Local to a transportador reference, which is itself typed
 * Local, plus a second Local, a user, an ERP code, a default flag and a version number. Accessors
 * are direct field reads and writes, and getPK and setPK use the same idLocalTransportador field
 * as its named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalTransportador implements IPrimaryKey, IIdnPadrao {
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idLocalTransportador;

	/**
	 * 0 until setIdnPadrao is called.
	 */
	private byte idnPadrao;

	private Local local;

	private Local localFilial;

	/**
	 * Typed Local, so it holds another Local record; nothing here stops it from pointing at the
	 * same object as local or localFilial.
	 */
	private Local transportador;

	private Usuario usuario;

	private long wsVersao;

	public long getIdLocalTransportador() {
		return this.idLocalTransportador;
	}

	public void setIdLocalTransportador(long idLocalTransportador) {
		this.idLocalTransportador = idLocalTransportador;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Local getTransportador() {
		return this.transportador;
	}

	public void setTransportador(Local transportador) {
		this.transportador = transportador;
	}

	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return this.idLocalTransportador;
	}

	public void setPK(long pkValue) {
		this.idLocalTransportador = pkValue;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
