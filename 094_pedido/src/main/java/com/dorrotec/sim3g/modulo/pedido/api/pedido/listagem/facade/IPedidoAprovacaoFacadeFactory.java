/*
 * Service giving an IPedidoAprovacaoFacade for an order id. removeCache takes that same Long id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPedidoAprovacaoFacadeFactory extends IService
{
    public IPedidoAprovacaoFacade create(Long idPedido);
    
	public void removeCache(Long idPedido);
}
