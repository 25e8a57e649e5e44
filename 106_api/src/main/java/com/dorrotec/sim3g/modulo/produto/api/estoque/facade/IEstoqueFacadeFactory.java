/*
 * Service that creates an IEstoqueFacade either from an order id or from an Identity with a
 * TipoControleEstoque; only the second form declares Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;

public interface IEstoqueFacadeFactory extends IService{

	IEstoqueFacade create(long idPedido);

	IEstoqueFacade create(Identity identity, IEstoqueFacade.TipoControleEstoque tipoControleEstoqueProduto) throws Exception;

}
