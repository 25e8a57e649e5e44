/*
 * Service contract creating group facades; the abstract modifier is implicit for interfaces
 * anyway.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.osgi.api.services.IService;

public abstract interface IGrupoFacadeFactory extends IService {
	
	IGrupoFacade create()
	throws Exception;

}
