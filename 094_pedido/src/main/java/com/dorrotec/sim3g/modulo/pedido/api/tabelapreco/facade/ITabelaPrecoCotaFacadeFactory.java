/*
 * Service that creates an ITabelaPrecoCotaFacade for the given price table id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoCotaFacadeFactory extends IService {
	
	public ITabelaPrecoCotaFacade create(Long idTabelaPreco)throws Exception;

}
