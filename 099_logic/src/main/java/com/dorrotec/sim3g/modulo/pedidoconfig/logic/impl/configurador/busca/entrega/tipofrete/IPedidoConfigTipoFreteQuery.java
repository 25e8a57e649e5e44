/*
 * Marker interface for looking up a freight-type query service; it adds no members to
 * IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigTipoFreteQuery extends IPedidoConfigQuery
{
}
