/*
 * Deprecated, audited record that links a SugestaoVenda to a Parceiro, with an ERP code and a
 * version number under a long key; getPK and setPK go through the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/** @deprecated */
@Deprecated
@Audited
public class SugestaoParceiro implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive key, 0 until set through setPK or setIdSugestaoParceiro.
	 */
	private long idSugestaoParceiro;
	
	private SugestaoVenda sugestaoVenda;
	
	/**
	 * Null until set; the setter stores any reference, including null, without checks.
	 */
	private Parceiro parceiro;
	
	private String codigoERP;
	
	/**
	 * Primitive long, 0 when unset and never null.
	 */
	private long wsVersao;

	public long getIdSugestaoParceiro() {
		return idSugestaoParceiro;
	}



	public void setIdSugestaoParceiro(long idSugestaoParceiro) {
		this.idSugestaoParceiro = idSugestaoParceiro;
	}



	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}



	public void setSugestaoVenda(SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}



	public Parceiro getParceiro() {
		return parceiro;
	}



	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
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



	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Reads through the getter, so the interface key always matches getIdSugestaoParceiro.
		return getIdSugestaoParceiro();
	}



	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		setIdSugestaoParceiro(pkValue);
	}	
}
