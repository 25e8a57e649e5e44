/*
 * Service that creates an ITabelaPrecoGeralFacade for the given price table id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoGeralFacadeFactory extends IService {
	
	public ITabelaPrecoGeralFacade create(Long idTabelaPreco)throws Exception;

}
