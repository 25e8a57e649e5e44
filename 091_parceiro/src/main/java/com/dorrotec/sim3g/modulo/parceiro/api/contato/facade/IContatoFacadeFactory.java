/*
 * Service that produces IContatoFacade instances through a no-argument create.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IContatoFacadeFactory extends IService {
	
	public IContatoFacade create();

}
