package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Each facade is created for the one route id passed to create.
 */
public interface ITipoAtendimentoFacadeFactory extends IService {
	
	/**
	 * Cria uma fachada para a rota informada.
	 * @return
	 */
	public ITipoAtendimentoFacade create(long idRota);
}
