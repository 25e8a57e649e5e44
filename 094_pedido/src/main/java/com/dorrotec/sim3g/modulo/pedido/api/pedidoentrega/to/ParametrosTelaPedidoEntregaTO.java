/*
 * Holds the parameters for the general delivery screen: the IPedidoEntregaFacade to use and the id
 * of the delivery to show.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaFacade;

public class ParametrosTelaPedidoEntregaTO {

	/**
	 * A long, so it is 0 rather than null when no id has been set.
	 */
	private long idPedidoEntrega;
	
	private IPedidoEntregaFacade facade;
	
	public ParametrosTelaPedidoEntregaTO(IPedidoEntregaFacade controller) {
		this.facade = controller;
	}
	

	public void setFacade(IPedidoEntregaFacade facade) {
		this.facade = facade;
	}

	public IPedidoEntregaFacade getFacade() {
		return facade;
	}

	public long getIdPedidoEntrega() {
		return idPedidoEntrega;
	}

	public void setIdPedidoEntrega(long idPedidoEntrega) {
		this.idPedidoEntrega = idPedidoEntrega;
	}
}
