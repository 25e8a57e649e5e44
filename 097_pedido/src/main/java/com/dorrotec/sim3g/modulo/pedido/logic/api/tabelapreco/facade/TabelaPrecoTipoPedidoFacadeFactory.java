/*
 * Builds a new order-type facade on each call, for the price table whose id is given.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoTipoPedidoFacadeFactory implements ITabelaPrecoTipoPedidoFacadeFactory {

	@Override
	public ITabelaPrecoTipoPedidoFacade create(Long id) throws Exception {
		// A null id is rejected here with this message, before it is unwrapped into an Identity.
		Validate.notNull(id, "É necessário informar um id para edição");
		return new TabelaPrecoTipoPedidoFacade(new Identity<TabelaPrecoEntity>(id.longValue()));
	}
}
