/*
 * Creates a new WsConfigPedidoProdutoFacade on each call, so each caller gets its own listener and
 * grid state.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoproduto.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.facade.IWsConfigPedidoProdutoFacadeFactory;

public class WsConfigPedidoProdutoFacadeFactory implements IWsConfigPedidoProdutoFacadeFactory {

	@Override
	public WsConfigPedidoProdutoFacade create() throws Exception {
		return new WsConfigPedidoProdutoFacade();
	}
}
