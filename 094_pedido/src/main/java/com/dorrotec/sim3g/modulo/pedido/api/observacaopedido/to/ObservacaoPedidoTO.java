package com.dorrotec.sim3g.modulo.pedido.api.observacaopedido.to;

/**
 * Standard remark (observação) of an order, with the key of its type.
 */
public class ObservacaoPedidoTO {

	private long idObservacaoPedido;
	private String descricao;
	private String texto;
	private long idTipoObservacaoPedido;

	public ObservacaoPedidoTO(long idObservacaoPedido, String descricao, String texto, long idTipoObservacaoPedido) {
		this.idObservacaoPedido = idObservacaoPedido;
		this.descricao = descricao;
		this.texto = texto;
		this.idTipoObservacaoPedido = idTipoObservacaoPedido;
	}
}
