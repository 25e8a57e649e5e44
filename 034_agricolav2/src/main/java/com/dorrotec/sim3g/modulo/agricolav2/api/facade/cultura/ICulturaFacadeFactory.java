/*
 * Service whose create method supplies ICulturaFacade instances and may throw.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura;

import com.dorrotec.osgi.api.services.IService;

public interface ICulturaFacadeFactory extends IService {

	public ICulturaFacade create() throws Exception;

}
