/*
 * Service contract whose create method supplies an ITipoViagemFacade.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoViagemFacadeFactory extends IService{
	
	public ITipoViagemFacade create() throws Exception;
}
