/*
 * Holds one audited link between a Pedido and a Colecao, with the byte idnExportadoERP, codigoERP
 * and wsVersao, all through plain accessors. getPK/setPK route the IPrimaryKey contract to
 * idPedidoColecao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PedidoColecao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idPedidoColecao;
	private Colecao colecao;
	private Pedido pedido;
	/**
	 * Set to 0 explicitly on a new object. setIdnExportadoERP stores any byte without restricting
	 * it to 0 or 1.
	 */
	private byte idnExportadoERP = 0;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdPedidoColecao();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdPedidoColecao(pkValue);
	}

	public long getIdPedidoColecao() {
		return this.idPedidoColecao;
	}

	public void setIdPedidoColecao(final long idPedidoColecao) {
		this.idPedidoColecao = idPedidoColecao;
	}

	public Colecao getColecao() {
		return this.colecao;
	}

	public void setColecao(final Colecao colecao) {
		this.colecao = colecao;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(final Pedido pedido) {
		this.pedido = pedido;
	}

	public byte getIdnExportadoERP() {
		return this.idnExportadoERP;
	}

	public void setIdnExportadoERP(final byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
