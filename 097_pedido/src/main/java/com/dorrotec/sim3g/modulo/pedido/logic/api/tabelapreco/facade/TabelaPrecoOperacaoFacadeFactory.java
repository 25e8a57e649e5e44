/*
 * Creates a TabelaPrecoOperacaoFacade for one price table. A null id is rejected by
 * Validate.notNull before the id is wrapped in an Identity, and each call returns a new facade
 * with its own grid.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoOperacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoOperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoOperacaoFacadeFactory implements ITabelaPrecoOperacaoFacadeFactory {
	
	@Override()
    public ITabelaPrecoOperacaoFacade create(Long id) throws LogicException {
    	Validate.notNull(id, "É necessário informar um id para edição");
    	return new TabelaPrecoOperacaoFacade(new Identity<TabelaPrecoEntity>(id));
    }

}
