/*
 * Creates a new ProdutoSearchFacade bound to the given user id on every call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoSearchFacade;
import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoSearchFacadeFactory;

public class ProdutoSearchFacadeFactory implements IProdutoSearchFacadeFactory {
	public IProdutoSearchFacade create(long idUsuario) throws Exception {
		return new ProdutoSearchFacade(idUsuario);
	}
}
