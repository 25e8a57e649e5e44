/*
 * Registered as an IService, whose create method yields the IMarcaFacade a caller works with.
 */
package com.dorrotec.sim3g.modulo.produto.api.marca;

import com.dorrotec.osgi.api.services.IService;

public interface IMarcaFacadeFactory extends IService {

	public IMarcaFacade create() throws Exception;

}
