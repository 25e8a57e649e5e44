/*
 * Creates a TabelaPrecoTipologiaFacade for one price table id, rejecting a null id through
 * Validate.notNull with the given message; each call returns a new facade with its own grid state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipologiaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipologiaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoTipologiaFacadeFactory implements ITabelaPrecoTipologiaFacadeFactory {

	@Override
	public ITabelaPrecoTipologiaFacade create(Long id) throws LogicException {
		Validate.notNull(id, "É necessário informar um id para edição");
		return new TabelaPrecoTipologiaFacade(new Identity<TabelaPrecoEntity>(id));
	}

}
