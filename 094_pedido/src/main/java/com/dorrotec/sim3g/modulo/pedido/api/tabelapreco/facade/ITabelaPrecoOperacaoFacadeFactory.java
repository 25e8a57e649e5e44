/*
 * Service that creates an ITabelaPrecoOperacaoFacade for the given price table id. Unlike the
 * sibling factories, it declares LogicException instead of Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoOperacaoFacadeFactory extends IService {
	
	public ITabelaPrecoOperacaoFacade create(Long idTabelaPreco)throws LogicException ;

}
