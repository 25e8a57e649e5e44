/*
 * Service interface whose create method builds an IWsConfigPedidoProdutoFacade and may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoProdutoFacadeFactory extends IService {
	
	public IWsConfigPedidoProdutoFacade create() throws Exception;
}
