/*
 * Marker interface that types the product order-type search logic as an IPedidoConfigBusca.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;

public interface IPedidoConfigBuscaProdutoTipoPedidoLogic extends IPedidoConfigBusca {

}
