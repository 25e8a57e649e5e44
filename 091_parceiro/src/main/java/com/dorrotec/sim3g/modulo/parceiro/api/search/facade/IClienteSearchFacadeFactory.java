/*
 * Service that builds a client search facade from a client id given either as a long or as a
 * string.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IClienteSearchFacadeFactory extends IService
{
	public IClienteSearchFacade create(long idCliente) throws Exception;

	public IClienteSearchFacade create(String idCliente) throws Exception;

}
