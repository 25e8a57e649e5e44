package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that hands out IWsDvIdSequenceFacade instances through create(), which may throw.
 */
public interface IWsDvIdSequenceFacadeFactory extends IService {
	
	/**
	 * Instancializando um proxy de IWsDvIdSequenceFacade
	 * 
	 * @return IWsDvIdSequenceFacade
	 * @throws Exception
	 */
	IWsDvIdSequenceFacade create() throws Exception;
}
