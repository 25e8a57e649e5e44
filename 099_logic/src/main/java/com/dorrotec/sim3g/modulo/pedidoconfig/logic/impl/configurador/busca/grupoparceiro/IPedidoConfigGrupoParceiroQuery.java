/*
 * Marker type for the partner-group query, adding nothing to IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigGrupoParceiroQuery extends IPedidoConfigQuery {

}
