/*
 * Creates the catalogue register facade, either without a user or bound to a logged-in user id;
 * each call returns a new instance with its own state.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.cadastro;

import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroFacadeFactory;

public class CatalogoCadastroFacadeFactory implements ICatalogoCadastroFacadeFactory {

	@Override
	public ICatalogoCadastroFacade create()	throws Exception 
	{
		return new CatalogoCadastroFacade();
	}

	@Override
	public ICatalogoCadastroFacade create(long idUsuarioLogado) throws Exception 
	{
		return new CatalogoCadastroFacade(idUsuarioLogado);
	}

}
