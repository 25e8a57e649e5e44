/*
 * Service that builds an IClienteFacade for the client identified by the long key pkCliente.
 */
package com.dorrotec.sim3g.modulo.parceiro.api;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;

abstract public interface IClienteFacadeFactory extends IService
{
	IClienteFacade create(long pkCliente) throws Exception;
}
