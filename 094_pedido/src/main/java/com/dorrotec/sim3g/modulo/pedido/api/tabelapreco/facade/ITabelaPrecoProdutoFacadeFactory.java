/*
 * Service that creates an ITabelaPrecoProdutoFacade, either bound to a price table id or unbound.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoProdutoFacadeFactory extends IService{
	
	/**
	 * Only the id-bound variant declares LogicException.
	 */
	public ITabelaPrecoProdutoFacade create(Long idTabelaPreco)throws LogicException;
	ITabelaPrecoProdutoFacade create();

}
