/*
 * Service that hands out IAnoAgricolaFacade instances through create, which may throw.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola;

import com.dorrotec.osgi.api.services.IService;

public interface IAnoAgricolaFacadeFactory extends IService {

	public IAnoAgricolaFacade create() throws Exception;

}
