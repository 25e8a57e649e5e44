/*
 * Builds a new facade on each call, so each caller gets its own grid component and listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.consulta.pedido.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.facade.IWsConfigConsultaPedidoFacadeFactory;

public class WsConfigConsultaPedidoFacadeFactory implements IWsConfigConsultaPedidoFacadeFactory {

	
	@Override
	public WsConfigConsultaPedidoFacade create() throws Exception {
		return new WsConfigConsultaPedidoFacade();
	}

}
