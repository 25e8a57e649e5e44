package com.dorrotec.sim3g.modulo.limitecredito.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILimiteCreditoFacadeFactory extends IService {

	/**
	 * Each facade is created for the given tipoVisualizacao.
	 */
	public ILimiteCreditoFacade novo(String tipoVisualizacao) throws Exception;
}
