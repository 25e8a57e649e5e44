/*
 * Marker type for the product stock-type query, adding nothing to IPedidoConfigQuery.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigBuscaProdutoTipoEstoqueQuery extends IPedidoConfigQuery {

}
