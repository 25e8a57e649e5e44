/*
 * IService that creates an IPedidoSearchFacade for one idIndustria value.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPedidoSearchFacadeFactory extends IService {
	
	public IPedidoSearchFacade create(long idIndustria) throws Exception;
}
