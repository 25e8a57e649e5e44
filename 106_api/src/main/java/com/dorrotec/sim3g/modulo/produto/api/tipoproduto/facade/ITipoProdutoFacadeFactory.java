/*
 * Service that creates an ITipoProdutoFacade; unlike the other factories, create declares no
 * checked exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.tipoproduto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoProdutoFacadeFactory  extends IService{

	public ITipoProdutoFacade create();

}
