/*
 * Marker query type for the order-type field, adding nothing to IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigTipoPedidoQuery extends IPedidoConfigQuery{

}
