/*
 * Creates a new WsConfigPedidoFormulaFacade on each create call, so every caller gets its own
 * listener delegators and grid cache rather than sharing one.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoformula.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.facade.IWsConfigPedidoFormulaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.facade.IWsConfigPedidoFormulaFacadeFactory;

public class WsConfigPedidoFormulaFacadeFactory implements IWsConfigPedidoFormulaFacadeFactory {

	@Override
	public IWsConfigPedidoFormulaFacade create() throws Exception {
		return new WsConfigPedidoFormulaFacade();
	}

}
