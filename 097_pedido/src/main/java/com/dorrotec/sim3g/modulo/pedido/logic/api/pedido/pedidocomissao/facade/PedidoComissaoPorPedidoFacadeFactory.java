/*
 * Default IPedidoComissaoPorPedidoFacadeFactory: each create call builds a new
 * PedidoComissaoPorPedidoFacade over the given aggregate, so each facade gets its own listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomissao.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomissao.IPedidoComissaoPorPedidoAggregate;

public class PedidoComissaoPorPedidoFacadeFactory implements IPedidoComissaoPorPedidoFacadeFactory {

    @Override
    public IPedidoComissaoPorPedidoFacade create(
            IPedidoComissaoPorPedidoAggregate comissaoAggregate) {
        return new PedidoComissaoPorPedidoFacade(comissaoAggregate);
    }
}
