/*
 * Alongside the Usuario and TipoUsuario references it holds an idnPadrao byte, a codigoERP string
 * and a wsVersao number, and is audited by Hibernate Envers. Its key lives in
 * idUsuarioTipoUsuario, reached both through the named accessors and through getPK and setPK.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Entidade para relacionar qual tipo de usuario o usuario possui.
 */
@Audited
public class UsuarioTipoUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private Usuario usuario;
	private TipoUsuario tipoUsuario;
	private long idUsuarioTipoUsuario;
	private String codigoERP;
	/**
	 * Left at the byte default 0 until setIdnPadrao is called, and the setter stores any byte
	 * without checks.
	 */
	private byte idnPadrao;
	private long wsVersao;

	public long getIdUsuarioTipoUsuario() {
		return idUsuarioTipoUsuario;
	}

	public void setIdUsuarioTipoUsuario(long idUsuarioTipoUsuario) {
		this.idUsuarioTipoUsuario = idUsuarioTipoUsuario;
	}

	public TipoUsuario getTipoUsuario() {
		return tipoUsuario;
	}

	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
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

	@Override
	public long getPK() {
		return getIdUsuarioTipoUsuario();
	}

	@Override
	public void setPK(long pkValue) {
		setIdUsuarioTipoUsuario(pkValue);
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * The parameter is named versao, but it writes the same wsVersao field that getWsVersao reads.
	 */
	public void setWsVersao(long versao) {
		this.wsVersao = versao;
	}

}// end UsuarioTipoUsuario
