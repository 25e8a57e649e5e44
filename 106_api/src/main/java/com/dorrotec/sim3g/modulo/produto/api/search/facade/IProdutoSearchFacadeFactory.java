/*
 * Service that creates an IProdutoSearchFacade from one long product id; creation may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public abstract interface IProdutoSearchFacadeFactory extends IService
{
  public abstract IProdutoSearchFacade create( long idProduto )
    throws Exception;
}
