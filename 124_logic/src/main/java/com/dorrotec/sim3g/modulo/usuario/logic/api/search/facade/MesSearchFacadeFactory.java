/*
 * Makes a MesSearchFacade bound to the given user id.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMesSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMesSearchFacadeFactory;

public class MesSearchFacadeFactory implements IMesSearchFacadeFactory {
	
	@Override
	public IMesSearchFacade create(long idUsuario) throws Exception {
		
		return new MesSearchFacade(idUsuario);
	}
}
