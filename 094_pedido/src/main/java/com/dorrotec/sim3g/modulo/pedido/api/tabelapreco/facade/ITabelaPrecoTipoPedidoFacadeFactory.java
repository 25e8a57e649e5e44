/*
 * Service that builds an ITabelaPrecoTipoPedidoFacade for a Long key, declaring any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoTipoPedidoFacadeFactory extends IService {

	ITabelaPrecoTipoPedidoFacade create(Long key) throws Exception;
}
