/*
 * Creates a new ProdutoCatalogoPickListFacade for the given logged-in user id on every create
 * call, so each caller gets its own grids, catalogue id and listener.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade;

import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoPickListFacade;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoPickListFacadeFactory;

/**
 * Factory para {@link IProdutoCatalogoPickListFacade}.
 */
public class ProdutoCatalogoPickListFacadeFactory implements IProdutoCatalogoPickListFacadeFactory {

	public ProdutoCatalogoPickListFacadeFactory() { 
	}

	public IProdutoCatalogoPickListFacade create(long idUsuarioLogado) throws Exception {
		return new ProdutoCatalogoPickListFacade(idUsuarioLogado);
	}
}
