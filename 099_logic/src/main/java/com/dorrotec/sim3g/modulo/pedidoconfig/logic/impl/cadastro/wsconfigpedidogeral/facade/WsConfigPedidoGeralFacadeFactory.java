/*
 * Hands out a fresh WsConfigPedidoGeralFacade per create call; the concrete return type still
 * satisfies the factory interface's method.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidogeral.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.facade.IWsConfigPedidoGeralFacadeFactory;

public class WsConfigPedidoGeralFacadeFactory implements IWsConfigPedidoGeralFacadeFactory {

	@Override
	public WsConfigPedidoGeralFacade create() throws Exception {
		return new WsConfigPedidoGeralFacade();
	}

}
