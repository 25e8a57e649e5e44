package com.dorrotec.sim3g.modulo.controleacesso.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Fábrica de facades
 */
public interface IControleAcessoFacadeFactory extends IService {

	/**
	 * Returns an IControleAcessoFacade and declares no checked exception.
	 */
	public IControleAcessoFacade create();
	
}
