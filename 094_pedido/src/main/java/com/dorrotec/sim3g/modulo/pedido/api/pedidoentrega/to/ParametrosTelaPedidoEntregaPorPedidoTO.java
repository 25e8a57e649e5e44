/*
 * Holds the parameters for the per-order delivery screen: the IPedidoEntregaPorPedidoFacade it
 * works through and a delivery id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacade;

public class ParametrosTelaPedidoEntregaPorPedidoTO {

	private long idPedidoEntrega;
	
	private IPedidoEntregaPorPedidoFacade facade;
	
	/**
	 * The only constructor takes the facade, so every instance starts with that facade and an
	 * idPedidoEntrega of 0, and setFacade can later replace it, with null included.
	 */
	public ParametrosTelaPedidoEntregaPorPedidoTO(IPedidoEntregaPorPedidoFacade controller) {
		this.facade = controller;
	}
	

	public void setFacade(IPedidoEntregaPorPedidoFacade facade) {
		this.facade = facade;
	}

	public IPedidoEntregaPorPedidoFacade getFacade() {
		return facade;
	}

	public long getIdPedidoEntrega() {
		return idPedidoEntrega;
	}

	public void setIdPedidoEntrega(long idPedidoEntrega) {
		this.idPedidoEntrega = idPedidoEntrega;
	}
}
