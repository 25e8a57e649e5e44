/*
 * A service that creates product group facades; create declares no checked exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupoproduto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IGrupoProdutoFacadeFactory extends IService
{
	public IGrupoProdutoFacade create();
}
