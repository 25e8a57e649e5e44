/*
 * Links a Usuario to a Regiao and a Segmento as one audited row, with its own key, an ERP code and
 * a version. Each link is a separate object, so one user in several regions takes several
 * instances. Nothing here stops two instances from naming the same pair.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioRegiao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idUsuarioRegiao;

	private Regiao regiao;

	private Usuario usuario;

	private Segmento segmento;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to getIdUsuarioRegiao. setPK and setIdUsuarioRegiao write the same field, and an
	 * unset key reads as 0.
	 */
	public long getPK() {
		return getIdUsuarioRegiao();
	}

	public void setPK(long idUsuarioRegiao) {
		this.setIdUsuarioRegiao(idUsuarioRegiao);
	}

	public long getIdUsuarioRegiao() {
		return this.idUsuarioRegiao;
	}

	public void setIdUsuarioRegiao(long idUsuarioRegiao) {
		this.idUsuarioRegiao = idUsuarioRegiao;
	}

	public Regiao getRegiao() {
		return this.regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
