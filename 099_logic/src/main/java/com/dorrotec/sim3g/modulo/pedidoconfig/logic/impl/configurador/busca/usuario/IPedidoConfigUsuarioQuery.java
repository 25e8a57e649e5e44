/*
 * Query-service type for the user field, adding nothing to IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigUsuarioQuery extends IPedidoConfigQuery
{

}
