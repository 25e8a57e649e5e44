package com.dorrotec.sim3g.modulo.produto.api.produto.filial.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IJalveRixFacadeFactory extends IService{
	/**
	 * Registered as an IService. create is how an IJalveRixFacade is obtained.
	 */
	IJalveRixFacade create();
}
