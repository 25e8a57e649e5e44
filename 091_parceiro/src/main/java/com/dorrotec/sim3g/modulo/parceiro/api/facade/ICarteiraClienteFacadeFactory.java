/*
 * Service contract that builds ICarteiraClienteFacade instances, either from one of two long ids
 * or with no argument at all.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ICarteiraClienteFacadeFactory extends IService {
	
	ICarteiraClienteFacade create(long idClienteParceiro);
	
	ICarteiraClienteFacade createFrom(long idCliente);

	ICarteiraClienteFacade novo();
	
}
