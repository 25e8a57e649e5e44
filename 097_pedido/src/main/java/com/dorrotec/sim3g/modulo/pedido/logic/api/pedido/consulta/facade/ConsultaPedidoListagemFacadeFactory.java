/*
 * Hands out a new ConsultaPedidoListagemFacade on each call to novo, through the listing facade
 * factory interface.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.consulta.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacadeFactory;

public class ConsultaPedidoListagemFacadeFactory implements IConsultaPedidoListagemFacadeFactory {

	public IConsultaPedidoListagemFacade novo() throws Exception {
		return new ConsultaPedidoListagemFacade();
	}

}
