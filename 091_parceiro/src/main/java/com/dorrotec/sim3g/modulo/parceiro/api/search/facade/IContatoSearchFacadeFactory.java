/*
 * Service that builds a contact search facade for a client id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IContatoSearchFacadeFactory extends IService
{
	public IContatoSearchFacade create(long idCliente) throws Exception;

}
