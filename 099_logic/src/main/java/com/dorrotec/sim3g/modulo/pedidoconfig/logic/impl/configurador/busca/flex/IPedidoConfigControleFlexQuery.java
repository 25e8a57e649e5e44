/*
 * Marker query type for the flex-control search, looked up as a service by its implementation.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigControleFlexQuery extends IPedidoConfigQuery {

}
