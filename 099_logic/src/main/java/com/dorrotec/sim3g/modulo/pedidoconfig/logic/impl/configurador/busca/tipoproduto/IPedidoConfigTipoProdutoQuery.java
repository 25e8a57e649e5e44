/*
 * Marker query type for the product-type field, adding nothing to IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigTipoProdutoQuery extends IPedidoConfigQuery{

}
