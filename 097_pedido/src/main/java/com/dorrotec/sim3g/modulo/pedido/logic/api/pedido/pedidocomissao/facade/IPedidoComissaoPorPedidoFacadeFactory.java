/*
 * Factory contract that wraps a commission aggregate in a facade;
 * PedidoComissaoPorPedidoFacadeFactory implements it.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomissao.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomissao.IPedidoComissaoPorPedidoAggregate;

public interface IPedidoComissaoPorPedidoFacadeFactory {
	IPedidoComissaoPorPedidoFacade create(IPedidoComissaoPorPedidoAggregate comissaoAggregate);
}
