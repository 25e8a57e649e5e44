/*
 * A service that creates color group facades; create may throw Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupocor.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IGrupoCorFacadeFactory extends IService
{
	public IGrupoCorFacade create() throws Exception;
}
