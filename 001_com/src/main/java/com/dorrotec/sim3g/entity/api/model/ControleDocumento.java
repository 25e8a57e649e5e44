/*
 * Holds one ControleDocumento record that ties a GrupoTipoDocumento to a Local and a Parceiro,
 * audited by Envers, with a fluxoControle list left out of auditing. All methods are plain
 * accessors, and getPK and setPK route the IPrimaryKey contract to idControleDocumento.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ControleDocumento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idControleDocumento;
	private GrupoTipoDocumento grupoTipoDocumento;
	private Local local;
	private Parceiro parceiro;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Raw list whose getter is raw as well, so callers must cast each element; it is null until
	 * set.
	 */
	private List fluxoControleList;

	public long getIdControleDocumento() {
		return this.idControleDocumento;
	}

	public void setIdControleDocumento(long idControleDocumento) {
		this.idControleDocumento = idControleDocumento;
	}

	public GrupoTipoDocumento getGrupoTipoDocumento() {
		return this.grupoTipoDocumento;
	}

	public void setGrupoTipoDocumento(GrupoTipoDocumento grupoTipoDocumento) {
		this.grupoTipoDocumento = grupoTipoDocumento;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	@NotAudited
	public List getFluxoControleList() {
		return this.fluxoControleList;
	}

	public void setFluxoControleList(List fluxoControleList) {
		this.fluxoControleList = fluxoControleList;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return getIdControleDocumento();
	}

	public void setPK(long pkValue) {
		setIdControleDocumento(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
