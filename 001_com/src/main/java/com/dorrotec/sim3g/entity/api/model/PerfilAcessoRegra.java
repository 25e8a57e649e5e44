/*
 * Joins a PerfilAcesso to a Regra, together with an ERP code and a wsVersao, under Hibernate
 * Envers auditing. It only holds field accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PerfilAcessoRegra implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idPerfilAcessoRegra;
	private PerfilAcesso perfilAcesso;
	private Regra regra;
	private String codigoERP;
	private long wsVersao;

	public long getIdPerfilAcessoRegra() {
		return this.idPerfilAcessoRegra;
	}

	public void setIdPerfilAcessoRegra(final long idPerfilAcessoRegra) {
		this.idPerfilAcessoRegra = idPerfilAcessoRegra;
	}

	public Regra getRegra() {
		return this.regra;
	}

	public void setRegra(final Regra regra) {
		this.regra = regra;
	}

	public PerfilAcesso getPerfilAcesso() {
		return this.perfilAcesso;
	}

	public void setPerfilAcesso(final PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	/**
	 * Delegates to the id getter and setter, so getPK and getIdPerfilAcessoRegra always report the
	 * same value.
	 */
	@Override
	public long getPK() {
		return this.getIdPerfilAcessoRegra();
	}

	@Override
	public void setPK(final long pkValue) {
		this.setIdPerfilAcessoRegra(pkValue);
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
