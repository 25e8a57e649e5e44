/*
 * Makes a SafraSearchFacade bound to the given user id.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ISafraSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ISafraSearchFacadeFactory;

public class SafraSearchFacadeFactory implements ISafraSearchFacadeFactory {
	
	@Override
	public ISafraSearchFacade create(long idUsuario) throws Exception {
		
		return new SafraSearchFacade(idUsuario);
	}
}
