/*
 * Builds a new ProdutoCatalogoFacade on every call, either with the default constructor or with
 * the logged-in user's id. No instance is cached or shared between calls.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade;

import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacade;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacadeFactory;

public class ProdutoCatalogoFacadeFactory implements IProdutoCatalogoFacadeFactory {

	@Override
	public IProdutoCatalogoFacade create() throws Exception {	
		return new ProdutoCatalogoFacade();
	}

	public IProdutoCatalogoFacade create(long idUsuarioLogado) throws Exception {	
		return new ProdutoCatalogoFacade(idUsuarioLogado);
	}
}
