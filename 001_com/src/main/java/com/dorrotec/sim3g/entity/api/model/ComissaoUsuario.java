/*
 * Links one Usuario to one Comissao as a mutable bean that Hibernate Envers audits, with an ERP
 * code and a version number. getPK and setPK read and write idComissaoUsuario directly, so they
 * match the id accessors. Both references start as null, and nothing here stops duplicate
 * user-commission pairs.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ComissaoUsuario implements IPrimaryKey {

	private long idComissaoUsuario;
	private Usuario usuario;
	/**
	 * Null until setComissao is called; the class never reads it, so a user without a commission
	 * is allowed.
	 */
	private Comissao comissao;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return idComissaoUsuario;
	}

	public void setPK(long pkValue) {
		idComissaoUsuario = pkValue;
	}

	public long getIdComissaoUsuario() {
		return this.idComissaoUsuario;
	}

	public void setIdComissaoUsuario(long idComissaoUsuario) {
		this.idComissaoUsuario = idComissaoUsuario;
	}

	public Comissao getComissao() {
		return this.comissao;
	}

	public void setComissao(Comissao comissao) {
		this.comissao = comissao;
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

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
