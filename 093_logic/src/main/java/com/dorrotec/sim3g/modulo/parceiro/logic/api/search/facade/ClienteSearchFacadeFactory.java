/*
 * Each create call returns a new ClienteSearchFacade, built from either a user id or an sk string,
 * matching the facade's two constructors.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClienteSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClienteSearchFacadeFactory;

public class ClienteSearchFacadeFactory implements IClienteSearchFacadeFactory {

	@Override
	public IClienteSearchFacade create(long idUsuario) throws Exception {
		return new ClienteSearchFacade(idUsuario);
	}

	@Override
	public IClienteSearchFacade create(String sk) throws Exception {
		return new ClienteSearchFacade(sk);
	}
}
