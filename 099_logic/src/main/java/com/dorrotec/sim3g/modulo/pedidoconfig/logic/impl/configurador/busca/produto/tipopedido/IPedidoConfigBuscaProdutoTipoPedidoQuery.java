/*
 * Marker interface that types the product order-type query builder as an IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigBuscaProdutoTipoPedidoQuery extends IPedidoConfigQuery {

}
