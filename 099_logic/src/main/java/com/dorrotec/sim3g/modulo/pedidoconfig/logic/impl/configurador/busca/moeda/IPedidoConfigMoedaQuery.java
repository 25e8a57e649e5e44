/*
 * Marker type under which a currency query implementation can be registered and looked up.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigMoedaQuery extends IPedidoConfigQuery {

}
