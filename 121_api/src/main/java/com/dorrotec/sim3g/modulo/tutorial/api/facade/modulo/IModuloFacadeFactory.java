package com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

/**
 * Interface constituinte dos métodos responsáveis pela criação de uma instância da classe
 *  implementada da interface IModuloFacade.
 * 
 */
public interface IModuloFacadeFactory extends IService {
	
	/**
	 * Builds a facade bound to the given service key. Creation itself may fail with WSException.
	 */
	IModuloFacade create(final String serviceKey) throws WSException;
}
