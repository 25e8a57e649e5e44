/*
 * Wraps the IPedidoComissaoPorPedidoFacade that a commission screen works through. The facade is
 * given at construction and can be replaced by the setter.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacade;

public class ParametrosTelaPedidoComissaoPorPedidoTO {

	private IPedidoComissaoPorPedidoFacade facade;

	/**
	 * The parameter is named controller, but it is stored as the facade.
	 */
	public ParametrosTelaPedidoComissaoPorPedidoTO(IPedidoComissaoPorPedidoFacade controller) {
		this.facade = controller;
	}

	public IPedidoComissaoPorPedidoFacade getFacade() {
		return facade;
	}

	public void setFacade(IPedidoComissaoPorPedidoFacade facade) {
		this.facade = facade;
	}
	
}
