/*
 * Besides the two linked references, it carries its own id, a codigoERP string and a wsVersao
 * number. No column mapping appears here, only getters and setters, and @Audited asks Hibernate
 * Envers to keep revision history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Responsável por relacionar o TipoPedido com o Usuario, ao qual este está vinculado.
 */
@Audited
public class UsuarioTipoPedido implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private Usuario usuario;
	private TipoPedido tipoPedido;
	private long idUsuarioTipoPedido;
	private String codigoERP;
	private long wsVersao;

	/**
	 * getPK and setPK read and write idUsuarioTipoPedido directly, the same field as the named
	 * accessors, so either pair can be used with the same result.
	 */
	@Override
	public long getPK() {
		return idUsuarioTipoPedido;
	}
	
	@Override
	public void setPK(long pkValue) {
		this.idUsuarioTipoPedido = pkValue;		
	}

	public long getIdUsuarioTipoPedido() {
		return idUsuarioTipoPedido;
	}

	public void setIdUsuarioTipoPedido(long idUsuarioTipoPedido) {
		this.idUsuarioTipoPedido = idUsuarioTipoPedido;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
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

}// end UsuarioTipoPedido
