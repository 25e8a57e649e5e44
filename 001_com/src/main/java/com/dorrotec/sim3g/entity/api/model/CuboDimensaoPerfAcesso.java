/*
 * Pairs one CuboDimensao with one PerfilAcesso under its own long key, as an Envers-audited bean
 * that also carries codigoERP and wsVersao values. Setters only assign, so linking an instance
 * here does not add it to the dimension's cuboDimensaoPerfAcessoList; callers keep both sides in
 * step.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CuboDimensaoPerfAcesso implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idCuboDimensaoPerfAcesso;
	private CuboDimensao cuboDimensao;
	private PerfilAcesso perfilAcesso;
	private String codigoERP;
	private long wsVersao;

	public CuboDimensaoPerfAcesso() {
	}

	@Override
	public long getPK() {
		// getPK and setPK forward to the id field, which stays 0 until one is set.
		return getIdCuboDimensaoPerfAcesso();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdCuboDimensaoPerfAcesso(pkValue);
	}

	public long getIdCuboDimensaoPerfAcesso() {
		return this.idCuboDimensaoPerfAcesso;
	}

	public void setIdCuboDimensaoPerfAcesso(final long idCuboDimensaoPerfAcesso) {
		this.idCuboDimensaoPerfAcesso = idCuboDimensaoPerfAcesso;
	}

	public CuboDimensao getCuboDimensao() {
		return this.cuboDimensao;
	}

	public void setCuboDimensao(final CuboDimensao cuboDimensao) {
		this.cuboDimensao = cuboDimensao;
	}

	public PerfilAcesso getPerfilAcesso() {
		return this.perfilAcesso;
	}

	public void setPerfilAcesso(final PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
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
