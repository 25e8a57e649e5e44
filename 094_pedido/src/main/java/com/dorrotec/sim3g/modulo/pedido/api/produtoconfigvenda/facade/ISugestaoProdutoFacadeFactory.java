/*
 * Service that returns an ISugestaoProdutoFacade for a primitive long suggestion id and may throw
 * any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISugestaoProdutoFacadeFactory extends IService {
	
	public ISugestaoProdutoFacade create(long idSugestaoVenda) throws Exception;
}
