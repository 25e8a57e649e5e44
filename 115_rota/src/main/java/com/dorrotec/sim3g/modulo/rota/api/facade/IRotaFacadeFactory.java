package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Factory da fachada das rotas.
 */
@Deprecated
public interface IRotaFacadeFactory extends IService {
	
	/**
	 * Cria uma fachada nova.
	 * 
	 * @return
	 */
	public IRotaFacade novo();
	
	/**
	 * Cria uma fachada pré-configurada.
	 * 
	 * @return
	 */
	public IRotaFacade create(long idRota, long idLocal);
}
