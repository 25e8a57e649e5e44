/*
 * Creates a TabelaPrecoGeralFacade bound to the requested price table id, wrapped in an Identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoGeralFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoGeralFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoGeralFacadeFactory implements ITabelaPrecoGeralFacadeFactory{

	@Override
	public ITabelaPrecoGeralFacade create(Long id) throws Exception {
		// A null id fails here with this message instead of failing later inside the facade.
		Validate.notNull(id,"É necessário informar um id para edição");
		return new TabelaPrecoGeralFacade(new Identity<TabelaPrecoEntity>(id.longValue()));
	}

}
