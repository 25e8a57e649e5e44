/*
 * Lookup key for the freight query service; it adds no members of its own.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigValorFreteQuery extends IPedidoConfigQuery {

}
