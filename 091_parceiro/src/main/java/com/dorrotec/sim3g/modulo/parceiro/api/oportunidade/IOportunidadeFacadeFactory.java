/*
 * A service whose create takes an opportunity id and returns an IOportunidadeFacade, declaring
 * Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.osgi.api.services.IService;

public interface IOportunidadeFacadeFactory extends IService {
	
	public IOportunidadeFacade create(long idOportunidade) throws Exception;

}
