/*
 * Creates a new TipoProdutoFacade on each call through its protected constructor, so each caller
 * gets its own listener and grid state.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.facade;

import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.facade.ITipoProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.facade.ITipoProdutoFacadeFactory;

public class TipoProdutoFacadeFactory implements ITipoProdutoFacadeFactory {

	@Override
	public ITipoProdutoFacade create() {
		return new TipoProdutoFacade();
	}

}
