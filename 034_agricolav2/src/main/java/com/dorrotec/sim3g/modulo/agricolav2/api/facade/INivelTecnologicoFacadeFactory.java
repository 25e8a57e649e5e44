/*
 * Service that supplies INivelTecnologicoFacade instances through create, which may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface INivelTecnologicoFacadeFactory extends IService{
	
	public INivelTecnologicoFacade create() throws Exception;
}
