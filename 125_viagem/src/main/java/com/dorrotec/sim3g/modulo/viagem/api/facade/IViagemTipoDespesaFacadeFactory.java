package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Representa uma fábrica de instâncias do objeto {@link IViagemTipoDespesaFacade}. O método create() permite a criação de uma
 * instância do IViagemTipoDespesaFacade.
 */
public interface IViagemTipoDespesaFacadeFactory extends IService {

	/**
	 * Cria uma instância do IViagemTipoDespesaFacade.
	 * 
	 * @return IViagemTipoDespesaFacade.
	 * @throws Exception
	 */
	IViagemTipoDespesaFacade create() throws Exception;
}
