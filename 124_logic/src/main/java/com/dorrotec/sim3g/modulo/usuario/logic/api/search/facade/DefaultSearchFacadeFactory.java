/*
 * Builds DefaultSearchFacade instances, with one overload for each constructor shape.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultSearchFacadeFactory;

public class DefaultSearchFacadeFactory implements IDefaultSearchFacadeFactory {
	
	@Override
	public IDefaultSearchFacade create(long idUsuario, String entityNameFull) throws Exception {
		
		// The facade made here has no sk.
		return new DefaultSearchFacade(idUsuario, entityNameFull);
	}

	@Override
	public IDefaultSearchFacade create(String sk, String entityNameFull, long idUsuario) throws Exception {

		// The two sk overloads differ only in argument order and pass their values through
		// unchanged.
		return new DefaultSearchFacade(sk, entityNameFull, idUsuario);
	}

	@Override
	public IDefaultSearchFacade create(String sk, long idUsuario, String entityNameFull) throws Exception {

		return new DefaultSearchFacade(sk, idUsuario, entityNameFull);
	}
}
