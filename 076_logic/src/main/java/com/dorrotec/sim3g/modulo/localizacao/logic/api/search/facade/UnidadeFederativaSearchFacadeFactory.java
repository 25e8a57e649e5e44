/*
 * Each create call constructs a separate UnidadeFederativaSearchFacade for the given user id, with
 * its own listener and search state.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.localizacao.api.search.facade.IUnidadeFederativaSearchFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.search.facade.IUnidadeFederativaSearchFacadeFactory;

public class UnidadeFederativaSearchFacadeFactory implements IUnidadeFederativaSearchFacadeFactory{

	@Override
	public IUnidadeFederativaSearchFacade create(long idUsuario) throws Exception {
		return new UnidadeFederativaSearchFacade(idUsuario);
	}

}
