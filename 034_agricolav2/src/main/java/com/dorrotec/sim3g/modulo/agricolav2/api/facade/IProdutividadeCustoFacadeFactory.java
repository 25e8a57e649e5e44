/*
 * Service that supplies IProdutividadeCustoFacade instances through create, which may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutividadeCustoFacadeFactory extends IService{
	
	public IProdutividadeCustoFacade create() throws Exception;
}
