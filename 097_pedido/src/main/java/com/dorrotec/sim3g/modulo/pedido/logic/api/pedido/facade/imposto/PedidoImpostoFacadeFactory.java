/*
 * Supplies a new PedidoImpostoFacade on each create call; the facade holds no mutable state, so
 * instances are interchangeable.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.facade.imposto;

import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.IPedidoImpostoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.IPedidoImpostoFacadeFactory;

public class PedidoImpostoFacadeFactory implements IPedidoImpostoFacadeFactory {
	
	@Override
	public IPedidoImpostoFacade create() {		
		return new PedidoImpostoFacade();
	}

}
