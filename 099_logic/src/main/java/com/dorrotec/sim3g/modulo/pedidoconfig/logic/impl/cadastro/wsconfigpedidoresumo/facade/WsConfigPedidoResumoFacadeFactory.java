/*
 * Creates a new WsConfigPedidoResumoFacade on each call, so each caller gets its own listener and
 * grid state.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoresumo.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.facade.IWsConfigPedidoResumoFacadeFactory;

public class WsConfigPedidoResumoFacadeFactory implements IWsConfigPedidoResumoFacadeFactory {

	@Override
	public WsConfigPedidoResumoFacade create() throws Exception {
		return new WsConfigPedidoResumoFacade();
	}
}
