package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Interface de criação de acesso ao módulo de viagens
 * 
 *
 */
public interface IViagemFacadeFactory extends IService {

	/**
	 * Cria um acesso ao módulo
	 * 
	 * @return
	 * @throws Exception
	 */
	public IViagemFacade create() throws Exception;
}
