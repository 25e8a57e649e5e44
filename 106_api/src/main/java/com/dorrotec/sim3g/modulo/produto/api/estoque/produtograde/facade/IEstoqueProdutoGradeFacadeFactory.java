/*
 * Counterpart of IEstoqueFacadeFactory that returns IEstoqueProdutoGradeFacade, built from an
 * order id or from an Identity with a TipoControleEstoque; only the Identity form declares
 * Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;

public interface IEstoqueProdutoGradeFacadeFactory extends IService{
	
	IEstoqueProdutoGradeFacade create(long idPedido);
	
	IEstoqueProdutoGradeFacade create(Identity identity, IEstoqueFacade.TipoControleEstoque tipoControleEstoqueProduto) throws Exception;

}
