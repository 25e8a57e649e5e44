/*
 * Creates a TabelaPrecoIndexadorFacade for the requested price table id, wrapped in an Identity.
 * Validate.notNull rejects a null id with the given message before any facade is built, so callers
 * get the error at creation time.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoIndexadorFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoIndexadorFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoIndexadorFacadeFactory implements ITabelaPrecoIndexadorFacadeFactory{

	@Override
	public ITabelaPrecoIndexadorFacade create(Long id) throws Exception {
		Validate.notNull(id,"É necessário informar um id para edição");
		return new TabelaPrecoIndexadorFacade(new Identity<TabelaPrecoEntity>(id.longValue()));
	}

}
