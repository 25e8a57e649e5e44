/*
 * Creates a TabelaPrecoUsuarioFacade bound to one price table id, rejecting a null id through
 * Validate.notNull with the given message; each call returns a new facade.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoUsuarioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoUsuarioFacadeFactory implements ITabelaPrecoUsuarioFacadeFactory {

	@Override
	public ITabelaPrecoUsuarioFacade create(Long id) throws LogicException {
		Validate.notNull(id, "É necessário informar um id para edição");
		return new TabelaPrecoUsuarioFacade(new Identity<TabelaPrecoEntity>(id));
	}

}
