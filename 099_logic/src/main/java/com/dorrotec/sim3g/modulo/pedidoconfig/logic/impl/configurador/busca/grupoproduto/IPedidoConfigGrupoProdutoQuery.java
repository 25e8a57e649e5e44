/*
 * Adds no members to IPedidoConfigQuery; it is the service type looked up to build product-group
 * queries.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigGrupoProdutoQuery extends IPedidoConfigQuery {

}
