/*
 * Service that builds ITabelaPrecoProdutoOperacaoFacade instances, unkeyed or for a Long key; only
 * the keyed create declares LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoProdutoOperacaoFacadeFactory extends IService {

	ITabelaPrecoProdutoOperacaoFacade create() ;
	
	ITabelaPrecoProdutoOperacaoFacade create(Long key) throws LogicException;

}
