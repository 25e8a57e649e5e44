/*
 * Service type extending IService whose create takes a long idToFind and builds an
 * IMesSearchFacade.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IMesSearchFacadeFactory extends IService{
	public IMesSearchFacade create(long idToFind) throws Exception;
}
