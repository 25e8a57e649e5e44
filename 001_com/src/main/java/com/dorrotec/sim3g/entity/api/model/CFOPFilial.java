/*
 * Links a CFOP to a filial Local, carrying codigoERP and wsVersao, and Envers audits it. getPK
 * reads idCFOPFilial directly, while setPK goes through setIdCFOPFilial.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CFOPFilial implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	private long idCFOPFilial;
	
	/**
	 * The field has the same name as its type; in setCFOP the bare name CFOP resolves to this
	 * field, so the assignment stores the parameter here.
	 */
	private CFOP CFOP;
	
	private Local localFilial;
	
	private String codigoERP;	
	
	private long wsVersao;
	
	public long getIdCFOPFilial() {
		return idCFOPFilial;
	}

	public void setIdCFOPFilial(long idCFOPFilial) {
		this.idCFOPFilial = idCFOPFilial;
	}

	public CFOP getCFOP() {
		return CFOP;
	}

	public void setCFOP(CFOP cFOP) {
		CFOP = cFOP;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getPK() {
		return idCFOPFilial;
	}

	public void setPK(long pkValue) {
		setIdCFOPFilial(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
