package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.consulta.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacadeFactory;

/**
 * Fabrica que cria o Facade para consulta de pedidos
 *
 * @see com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.consulta.facade.ConsultaPedidoFacade
 */
public class ConsultaPedidoFacadeFactory implements IConsultaPedidoFacadeFactory {

	/**
	 * Each call returns a new ConsultaPedidoFacade with its own listener delegator. Nothing is
	 * shared between callers.
	 */
	public IConsultaPedidoFacade novo() throws Exception {
		return new ConsultaPedidoFacade();
	}

}
