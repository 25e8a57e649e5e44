/*
 * Service type extending IService whose create takes a long idToFind and builds an
 * IUsuarioSearchFacade.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IUsuarioSearchFacadeFactory extends IService{
	
	public IUsuarioSearchFacade create(long idToFind) throws Exception;
	
}
