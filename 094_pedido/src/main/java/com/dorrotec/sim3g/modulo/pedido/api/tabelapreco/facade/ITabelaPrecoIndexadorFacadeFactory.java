/*
 * Service that creates an ITabelaPrecoIndexadorFacade for the given price table id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoIndexadorFacadeFactory extends IService {
	
	public ITabelaPrecoIndexadorFacade create(Long idTabelaPreco)throws Exception;

}
