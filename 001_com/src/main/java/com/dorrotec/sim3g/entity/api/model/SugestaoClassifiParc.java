/*
 * Deprecated, audited record that links a SugestaoVenda to a ClassificacaoParceiro, with an ERP
 * code and a version number under a long key. The IPrimaryKey methods delegate to the named id
 * accessors, so generic key handling and direct accessor calls always agree.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/** @deprecated */
@Deprecated
@Audited
public class SugestaoClassifiParc implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key: 0 on a new instance and never null.
	 */
	private long idSugestaoClassifiParc;

	private SugestaoVenda sugestaoVenda;
	
	private ClassificacaoParceiro classificacaoParceiro;
	
	/**
	 * Plain string, null until set; the setter stores it unchanged, with no trimming or checks.
	 */
	private String codigoERP;
	
	private long wsVersao;

	public SugestaoClassifiParc() {
	}

	public long getIdSugestaoClassifiParc() {
		return idSugestaoClassifiParc;
	}

	public void setIdSugestaoClassifiParc(long idSugestaoClassifiParc) {
		this.idSugestaoClassifiParc = idSugestaoClassifiParc;
	}

	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	public void setSugestaoVenda(SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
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
		return getIdSugestaoClassifiParc();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		// Delegates to setIdSugestaoClassifiParc, so anything that setter does also runs when the
		// key is assigned through the interface.
		setIdSugestaoClassifiParc(pkValue);
	}

}
