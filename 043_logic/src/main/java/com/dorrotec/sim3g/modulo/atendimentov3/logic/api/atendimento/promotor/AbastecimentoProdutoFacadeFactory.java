/*
 * Creates a new AbastecimentoProdutoFacade on each call to create, so every caller gets its own
 * grid state and its own event delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAbastecimentoProdutoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAbastecimentoProdutoFacadeFactory;

public class AbastecimentoProdutoFacadeFactory  implements IAbastecimentoProdutoFacadeFactory {
	
	@Override
	public IAbastecimentoProdutoFacade create() throws Exception {
		return new AbastecimentoProdutoFacade();
	}

}
