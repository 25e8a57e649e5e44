/*
 * Makes a new TipoPedidoFacade on each create, each with its own order type and location caches
 * and delegators.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoPedidoFacadeFactory;

public class TipoPedidoFacadeFactory implements ITipoPedidoFacadeFactory {

	@Override
	public ITipoPedidoFacade create() throws Exception {
		return new TipoPedidoFacade();
	}

}
