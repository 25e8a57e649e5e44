/*
 * Audited entity that links one GrupoUsuario to one RelatorioBI, with its own
 * idRelatorioBIGrupoUsuario key plus codigoERP and wsVersao. RelatorioBI keeps a raw List named
 * relatorioBIGrupoUsuarioList, and nothing in either class keeps that list in step with the
 * relatorioBI field here, so the caller must set both sides.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class RelatorioBIGrupoUsuario implements IPrimaryKey {
	private static final long	serialVersionUID	= 1L;
	private long				idRelatorioBIGrupoUsuario;
	private GrupoUsuario		grupoUsuario;
	private RelatorioBI			relatorioBI;
	private String				codigoERP;
	private long				wsVersao;

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Delegates to getIdRelatorioBIGrupoUsuario rather than reading the field, so the PK and the
	 * named id are always one value.
	 */
	@Override
	public long getPK() {
		return this.getIdRelatorioBIGrupoUsuario();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdRelatorioBIGrupoUsuario(pkValue);
	}

	/**
	 * @return the relatorioBI
	 */
	public RelatorioBI getRelatorioBI() {
		return relatorioBI;
	}

	/**
	 * @param relatorioBI
	 *            the relatorioBI to set
	 */
	public void setRelatorioBI(RelatorioBI relatorioBI) {
		// Only replaces the reference. The report's own list is not updated.
		this.relatorioBI = relatorioBI;
	}

	/**
	 * @return the idRelatorioBIGrupoUsuario
	 */
	public long getIdRelatorioBIGrupoUsuario() {
		return idRelatorioBIGrupoUsuario;
	}

	/**
	 * @param idRelatorioBIGrupoUsuario
	 *            the idRelatorioBIGrupoUsuario to set
	 */
	public void setIdRelatorioBIGrupoUsuario(long idRelatorioBIGrupoUsuario) {
		this.idRelatorioBIGrupoUsuario = idRelatorioBIGrupoUsuario;
	}

	/**
	 * @return the grupoUsuario
	 */
	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}

	/**
	 * @param grupoUsuario
	 *            the grupoUsuario to set
	 */
	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}
}
