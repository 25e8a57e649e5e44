/*
 * Service that creates an ITabelaPrecoCondicaoPagamentoFacade bound to the given price table id.
 * Creation itself may throw.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoCondicaoPagamentoFacadeFactory extends IService {
	
	public ITabelaPrecoCondicaoPagamentoFacade create(Long idTabelaPreco)throws Exception;

}
