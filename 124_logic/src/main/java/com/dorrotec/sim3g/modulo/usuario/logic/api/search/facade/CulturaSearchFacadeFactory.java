/*
 * Creates a new CulturaSearchFacade bound to the given user id on each call.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ICulturaSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ICulturaSearchFacadeFactory;

public class CulturaSearchFacadeFactory implements ICulturaSearchFacadeFactory {

	@Override
	public ICulturaSearchFacade create(long idUsuario) throws Exception {
		return new CulturaSearchFacade(idUsuario);
	}

}
