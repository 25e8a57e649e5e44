/*
 * Associates a Usuario with a Pedido, with an ordem value, an ERP code and a wsVersao, and is
 * audited by Hibernate Envers. The class only reads and writes fields; its key is held in
 * idPedidoUsuario.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PedidoUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idPedidoUsuario;
	private Pedido pedido;
	private Usuario usuario;
	/**
	 * A plain long with no initializer, so it is 0 until set.
	 */
	private long ordem;
	private String codigoERP;
	private long wsVersao;

	public long getIdPedidoUsuario() {
		return this.idPedidoUsuario;
	}

	public void setIdPedidoUsuario(final long idPedidoUsuario) {
		this.idPedidoUsuario = idPedidoUsuario;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(final Pedido pedido) {
		this.pedido = pedido;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(final Usuario usuario) {
		this.usuario = usuario;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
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

	/**
	 * Reads and writes the field directly instead of calling getIdPedidoUsuario, so an override of
	 * the named id accessors would not affect the key seen through getPK.
	 */
	@Override
	public long getPK() {
		return this.idPedidoUsuario;
	}

	@Override
	public void setPK(final long pkValue) {
		this.idPedidoUsuario = pkValue;
	}

}
