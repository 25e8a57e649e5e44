/*
 * Marker type for the tipologia query, looked up as a service or created directly.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigTipologiaQuery extends IPedidoConfigQuery {

}
