/*
 * Creates a new WsConfigPedidoCampoFacade on each call, so each caller gets its own grids,
 * listener delegators and per-client service lookup.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidocampo.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.facade.IWsConfigPedidoCampoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.facade.IWsConfigPedidoCampoFacadeFactory;

/**
 * Classe 'Factory' para a classe 'WsConfigPedidoCampoFacade'.
 */
public class WsConfigPedidoCampoFacadeFactory implements
		IWsConfigPedidoCampoFacadeFactory {

	@Override
	public IWsConfigPedidoCampoFacade create() throws Exception {
		return new WsConfigPedidoCampoFacade();
	}
}
