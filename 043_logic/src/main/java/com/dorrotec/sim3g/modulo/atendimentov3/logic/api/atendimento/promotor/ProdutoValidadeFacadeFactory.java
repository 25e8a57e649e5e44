/*
 * Returns a new ProdutoValidadeFacade on each call, so every caller has its own staged grid and
 * listener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IProdutoValidadeFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IProdutoValidadeFacadeFactory;

public class ProdutoValidadeFacadeFactory implements IProdutoValidadeFacadeFactory {

	@Override
	public IProdutoValidadeFacade create() throws Exception {
		return new ProdutoValidadeFacade();
	}

}
