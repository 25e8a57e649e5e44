/*
 * Builds a new complement-settings facade on each call, each with its own grid component and
 * listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidocomplemento.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.facade.IWsConfigPedidoComplementoFacadeFactory;

public class WsConfigPedidoComplementoFacadeFactory implements IWsConfigPedidoComplementoFacadeFactory {

	@Override
	public WsConfigPedidoComplementoFacade create() throws Exception {
		return new WsConfigPedidoComplementoFacade();
	}
}
