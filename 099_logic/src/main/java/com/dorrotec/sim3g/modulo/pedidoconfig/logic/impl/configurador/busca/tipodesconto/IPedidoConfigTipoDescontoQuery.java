/*
 * Marker interface that gives the discount-type query its own key for service lookup.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigTipoDescontoQuery extends IPedidoConfigQuery {

}
