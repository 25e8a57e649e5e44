/*
 * Each create call returns a new CondicaoPagamentoFacade, so every caller gets its own grid state
 * and listener.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoFacadeFactory;

public class CondicaoPagamentoFacadeFactory implements ICondicaoPagamentoFacadeFactory {

	@Override
	public ICondicaoPagamentoFacade create() throws Exception {
		return new CondicaoPagamentoFacade();
	}
}
