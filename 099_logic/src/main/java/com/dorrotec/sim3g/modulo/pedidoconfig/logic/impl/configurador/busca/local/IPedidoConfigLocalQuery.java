/*
 * Marker type under which a location query implementation can be registered and looked up.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigLocalQuery extends IPedidoConfigQuery{

}
