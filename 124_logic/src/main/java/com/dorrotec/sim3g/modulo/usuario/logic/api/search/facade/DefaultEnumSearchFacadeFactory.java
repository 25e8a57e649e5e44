/*
 * Creates a new DefaultEnumSearchFacade on each call, bound either to a user id or to an sk value;
 * both constructors take the enum's full class name.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultEnumSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultEnumSearchFacadeFactory;

public class DefaultEnumSearchFacadeFactory implements IDefaultEnumSearchFacadeFactory {

	@Override
	public IDefaultEnumSearchFacade create(long idUsuario, String entityNameFull) throws Exception {
		return new DefaultEnumSearchFacade(idUsuario, entityNameFull);
	}

	public IDefaultEnumSearchFacade create(String sk, String entityNameFull) throws Exception {
		return new DefaultEnumSearchFacade(sk, entityNameFull);
	}
	
}
