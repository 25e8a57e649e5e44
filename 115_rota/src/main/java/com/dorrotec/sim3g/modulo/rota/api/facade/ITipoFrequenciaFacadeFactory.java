package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * create declares Exception, so getting a facade can fail, unlike ITipoAtendimentoFacadeFactory.
 */
public interface ITipoFrequenciaFacadeFactory extends IService {
	
	/**
	 * Cria uma fachada nova.
	 * @return
	 */
	public ITipoFrequenciaFacade create() throws Exception;

}
