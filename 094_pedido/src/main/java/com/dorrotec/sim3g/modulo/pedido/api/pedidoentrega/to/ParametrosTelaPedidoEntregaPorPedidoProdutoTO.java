/*
 * Bundles the parameters a per-product delivery screen is opened with: the
 * IPedidoEntregaPorPedidoProdutoFacade to call and the id of one delivery.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacade;

public class ParametrosTelaPedidoEntregaPorPedidoProdutoTO {

	private long idPedidoEntrega;
	
	private IPedidoEntregaPorPedidoProdutoFacade facade;
	
	/**
	 * The facade is required at construction and is stored from the parameter named controller,
	 * while idPedidoEntrega starts at 0 until set.
	 */
	public ParametrosTelaPedidoEntregaPorPedidoProdutoTO(IPedidoEntregaPorPedidoProdutoFacade controller) {
		this.facade = controller;
	}
	

	public void setFacade(IPedidoEntregaPorPedidoProdutoFacade facade) {
		this.facade = facade;
	}

	public IPedidoEntregaPorPedidoProdutoFacade getFacade() {
		return facade;
	}

	public long getIdPedidoEntrega() {
		return idPedidoEntrega;
	}

	public void setIdPedidoEntrega(long idPedidoEntrega) {
		this.idPedidoEntrega = idPedidoEntrega;
	}
}
