/*
 * Service type extending IService whose create takes a long idToFind and builds an
 * ITipoAutenticacaoSearchFacade.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoAutenticacaoSearchFacadeFactory extends IService {
	
	public ITipoAutenticacaoSearchFacade create(long idToFind) throws Exception;
}
