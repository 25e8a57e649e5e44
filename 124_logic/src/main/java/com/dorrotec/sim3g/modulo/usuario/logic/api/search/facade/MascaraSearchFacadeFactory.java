/*
 * Makes a MascaraSearchFacade bound to the given user id.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMascaraSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMascaraSearchFacadeFactory;

public class MascaraSearchFacadeFactory implements IMascaraSearchFacadeFactory {
	
	@Override
	public IMascaraSearchFacade create(long idUsuario) throws Exception {
		
		return new MascaraSearchFacade(idUsuario);
	}
}
