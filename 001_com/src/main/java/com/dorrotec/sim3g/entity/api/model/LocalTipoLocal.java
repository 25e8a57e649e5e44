/*
 * Holds one audited record linking a Local to a TipoLocal, with an ERP code, a version number and
 * three byte flags whose starting values come from their declarations.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalTipoLocal implements IPrimaryKey, IIdnAtivo, IIdnPadrao {
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idLocalTipoLocal;

	/**
	 * Starts at 1, so getIdnAtivo returns 1 on a new record until a setter changes it.
	 */
	private byte idnAtivo = 1;

	/**
	 * Starts at 0 until setIdnPadrao is called.
	 */
	private byte idnPadrao = 0;
	
	/**
	 * Starts at 0 and changes only through setIdnExportadoERP.
	 */
	private byte idnExportadoERP = 0;
	
	private Local local;

	private TipoLocal tipoLocal;

	private long wsVersao;

	public long getPK() {
		return this.idLocalTipoLocal;
	}

	public void setPK(long pkValue) {
		this.setIdLocalTipoLocal(pkValue);
	}

	public long getIdLocalTipoLocal() {
		return this.idLocalTipoLocal;
	}

	public void setIdLocalTipoLocal(long idLocalTipoLocal) {
		this.idLocalTipoLocal = idLocalTipoLocal;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public TipoLocal getTipoLocal() {
		return this.tipoLocal;
	}

	public void setTipoLocal(TipoLocal tipoLocal) {
		this.tipoLocal = tipoLocal;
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

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * Boxed overload: a null argument is ignored and the current value kept, so setIdnAtivo((Byte)
	 * null) on a new record leaves it at 1; a non-null Byte is unboxed and stored.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null) {
			this.idnAtivo = idnAtivo;
		}
	}
	
	/**
	 * Primitive overload, picked by Java for a plain byte argument; it stores the value as given.
	 */
	public void setIdnAtivo(byte idnAtivo){
		this.idnAtivo = idnAtivo;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
