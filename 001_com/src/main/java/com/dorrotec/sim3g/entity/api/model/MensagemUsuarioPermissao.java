/*
 * Pairs two users in an audited record: usuario and usuarioPermitido, both of type Usuario, along
 * with an identifier that can be reached under two names. getPK and setPK forward to the id
 * accessors, so generic key-based code and entity-specific code read and write the same field. The
 * class holds no logic beyond storing values.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MensagemUsuarioPermissao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMensagemUsuarioPermissao;
	private Usuario usuario;
	/**
	 * Nothing here stops usuarioPermitido from being the same object as usuario, or from being
	 * null.
	 */
	private Usuario usuarioPermitido;

	private long wsVersao;
	private String codigoERP;
	
	/* GETs and SETs */
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getIdMensagemUsuarioPermissao() {
		return idMensagemUsuarioPermissao;
	}
	public void setIdMensagemUsuarioPermissao(long idMensagemUsuarioPermissao) {
		this.idMensagemUsuarioPermissao = idMensagemUsuarioPermissao;
	}
	
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	
	public Usuario getUsuarioPermitido() {
		return usuarioPermitido;
	}
	public void setUsuarioPermitido(Usuario usuarioPermitido) {
		this.usuarioPermitido = usuarioPermitido;
	}
	public long getPK() {
		return getIdMensagemUsuarioPermissao();
	}
	public void setPK(long pkValue) {
		setIdMensagemUsuarioPermissao(pkValue);
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
