/*
 * A service that creates manufacturer facades; create may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.fabricante;

import com.dorrotec.osgi.api.services.IService;

public interface IFabricanteFacadeFactory extends IService{
	public IFabricanteFacade create() throws Exception;
}
