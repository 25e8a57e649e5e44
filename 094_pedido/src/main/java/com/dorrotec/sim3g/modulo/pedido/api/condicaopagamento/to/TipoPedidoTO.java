/*
 * Pairs an order type id with its description; only the description accessors are final, and
 * setIdTipoPedido takes its value as id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

public class TipoPedidoTO {
	private long idTipoPedido;
	private String descricao;

	/**
	 * @return Descricao
	 */
	public final String getDescricao() {
		return descricao;
	}

	public final void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getIdTipoPedido() {
		return idTipoPedido;
	}

	public void setIdTipoPedido(long id) {
		this.idTipoPedido = id;
	}

}
