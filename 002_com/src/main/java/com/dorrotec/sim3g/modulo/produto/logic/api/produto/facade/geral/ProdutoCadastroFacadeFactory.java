/*
 * Each create call returns a new ProdutoCadastroFacade, so each caller gets its own configuration,
 * product id and pending grid state.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.geral;

import com.dorrotec.sim3g.modulo.produto.api.produto.geral.IProdutoCadastroFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.IProdutoCadastroFacadeFactory;

public class ProdutoCadastroFacadeFactory implements IProdutoCadastroFacadeFactory {

	@Override
	public IProdutoCadastroFacade create() throws Exception {
		return new ProdutoCadastroFacade();
	}

}
