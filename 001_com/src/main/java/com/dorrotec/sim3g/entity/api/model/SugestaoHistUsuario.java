/*
 * Audited record that links one Usuario to one SugestaoHistorico under a long key, with an ERP
 * code and a version number; getPK and setPK delegate to the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class SugestaoHistUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, 0 until set.
	 */
	private long idSugestaoHistUsuario;
	
	/**
	 * Plain reference set through setSugestaoHistorico; this class does not add itself to that
	 * object's sugestaoHistUsuarioList, so whoever links the two keeps both sides in step.
	 */
	private SugestaoHistorico sugestaoHistorico;
	
	private Usuario usuario;
	
	private String codigoERP;
	
	/**
	 * Primitive long, so never null.
	 */
	private long wsVersao;

	public long getIdSugestaoHistUsuario() {
		return idSugestaoHistUsuario;
	}

	public void setIdSugestaoHistUsuario(long idSugestaoHistUsuario) {
		this.idSugestaoHistUsuario = idSugestaoHistUsuario;
	}

	public SugestaoHistorico getSugestaoHistorico() {
		return sugestaoHistorico;
	}

	public void setSugestaoHistorico(SugestaoHistorico sugestaoHistorico) {
		this.sugestaoHistorico = sugestaoHistorico;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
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
		return getIdSugestaoHistUsuario();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		setIdSugestaoHistUsuario(pkValue);
	}
}
