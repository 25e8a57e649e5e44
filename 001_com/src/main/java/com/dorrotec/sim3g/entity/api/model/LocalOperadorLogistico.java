/*
 * Audited entity linking a Local to a second Local held as operadorLogistico, with an idnPadrao
 * marker, a codigoERP and a wsVersao. getPK and setPK read and write idLocalOperadorLogistico
 * directly, which matches the named accessors. getIdnPadrao fulfils the IIdnPadrao contract.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalOperadorLogistico implements IPrimaryKey, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idLocalOperadorLogistico;
	private Local local;
	/**
	 * Typed as Local rather than as a separate class, so any Local can be assigned here, including
	 * the one already held in local.
	 */
	private Local operadorLogistico;
	/**
	 * There is no initializer, so a new link starts at 0 until setIdnPadrao is called.
	 */
	private byte idnPadrao;
	private String codigoERP;
	private long wsVersao;
		
	public long getIdLocalOperadorLogistico() {
		return idLocalOperadorLogistico;
	}
	public void setIdLocalOperadorLogistico(long idLocalOperadorLogistico) {
		this.idLocalOperadorLogistico = idLocalOperadorLogistico;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public Local getOperadorLogistico() {
		return operadorLogistico;
	}
	public void setOperadorLogistico(Local operadorLogistico) {
		this.operadorLogistico = operadorLogistico;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
	@Override
	public byte getIdnPadrao() {
		return this.idnPadrao;
	}
	@Override
	public long getPK() {
		return this.idLocalOperadorLogistico;
	}
	@Override
	public void setPK(long id) {
		this.idLocalOperadorLogistico = id;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}			
	
}
