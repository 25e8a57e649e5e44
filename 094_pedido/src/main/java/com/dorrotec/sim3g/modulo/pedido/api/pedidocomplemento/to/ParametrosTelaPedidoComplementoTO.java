/*
 * Wraps the IPedidoComplementoFacade given to its constructor as one parameter object; getFacade
 * returns that same reference.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;

public class ParametrosTelaPedidoComplementoTO {
	private IPedidoComplementoFacade facade;

	public ParametrosTelaPedidoComplementoTO(IPedidoComplementoFacade facade)  {
		this.facade = facade;
	}
	public IPedidoComplementoFacade getFacade() {
		return facade;
	}
}
