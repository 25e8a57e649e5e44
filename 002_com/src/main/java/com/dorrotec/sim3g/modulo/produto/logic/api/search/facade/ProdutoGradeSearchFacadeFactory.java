/*
 * Creates a new ProdutoGradeSearchFacade bound to the given user id on every call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoGradeSearchFacade;
import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoGradeSearchFacadeFactory;

public class ProdutoGradeSearchFacadeFactory implements IProdutoGradeSearchFacadeFactory {
	public IProdutoGradeSearchFacade create(long idUsuario) throws Exception {
		return new ProdutoGradeSearchFacade(idUsuario);
	}
}
