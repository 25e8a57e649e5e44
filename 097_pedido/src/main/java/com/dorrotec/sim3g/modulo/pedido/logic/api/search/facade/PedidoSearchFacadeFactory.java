/*
 * Builds a fresh PedidoSearchFacade for the given user on each call, so every facade has its own
 * listener delegator and search state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.pedido.api.search.facade.IPedidoSearchFacade;
import com.dorrotec.sim3g.modulo.pedido.api.search.facade.IPedidoSearchFacadeFactory;

public class PedidoSearchFacadeFactory implements IPedidoSearchFacadeFactory {
	/**
	 * @see IPedidoSearchFacadeFactory#create(long)
	 */
	@Override
	public IPedidoSearchFacade create(long idUsuario) throws Exception {
		return new PedidoSearchFacade(idUsuario);
	}
}
