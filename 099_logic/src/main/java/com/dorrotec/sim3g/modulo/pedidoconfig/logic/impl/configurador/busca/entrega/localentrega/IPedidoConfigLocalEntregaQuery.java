/*
 * Marker interface for looking up a delivery-location query service; it adds no members to
 * IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigLocalEntregaQuery extends IPedidoConfigQuery
{
}
