/*
 * Service that produces ILogotipoFacade instances, optionally for a seqUsuario; both create
 * methods may throw.
 */
package com.dorrotec.sim3g.modulo.logotipo.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILogotipoFacadeFactory extends IService{
	ILogotipoFacade create() throws Exception;
	ILogotipoFacade create(long seqUsuario) throws Exception;

}
