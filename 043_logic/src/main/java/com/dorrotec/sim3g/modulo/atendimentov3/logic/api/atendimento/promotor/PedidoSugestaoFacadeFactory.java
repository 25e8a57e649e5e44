/*
 * Builds a new PedidoSugestaoFacade on every call, so each caller gets its own staged rows and
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPedidoSugestaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPedidoSugestaoFacadeFactory;

public class PedidoSugestaoFacadeFactory implements
		IPedidoSugestaoFacadeFactory {

	public IPedidoSugestaoFacade create() throws Exception {
		return new PedidoSugestaoFacade();
	}

}
