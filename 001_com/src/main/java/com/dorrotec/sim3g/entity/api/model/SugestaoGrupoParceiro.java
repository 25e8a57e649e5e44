/*
 * Deprecated, audited record that links a SugestaoVenda to a GrupoParceiro, with an ERP code and a
 * version number under a long key; the IPrimaryKey methods read and write that key through the
 * named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/** @deprecated */
@Deprecated
@Audited
public class SugestaoGrupoParceiro implements IPrimaryKey{

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, 0 until assigned; both setPK and setIdSugestaoGrupoParceiro end up writing
	 * here.
	 */
	private long idSugestaoGrupoParceiro;

	/**
	 * Both references are null on a new instance, and the setters accept null without checks.
	 */
	private SugestaoVenda sugestaoVenda;

	private GrupoParceiro grupoParceiro;
	
	private String codigoERP;
	
	/**
	 * Primitive, so 0 when unset and never null.
	 */
	private long wsVersao;

	public long getIdSugestaoGrupoParceiro() {
		return idSugestaoGrupoParceiro;
	}

	public void setIdSugestaoGrupoParceiro(long idSugestaoGrupoParceiro) {
		this.idSugestaoGrupoParceiro = idSugestaoGrupoParceiro;
	}

	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	public void setSugestaoVenda(SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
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
		return getIdSugestaoGrupoParceiro();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		setIdSugestaoGrupoParceiro(pkValue);
	}
}
