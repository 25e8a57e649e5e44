/*
 * Service supplying an IPesquisaViagemFacade for a module code; failures surface as WSException.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IPesquisaViagemFacadeFactory extends IService{
	
	public IPesquisaViagemFacade createNew(long moduleCode) throws WSException;
	
}
