/*
 * Marker type for the product stock-type search logic, adding nothing to IPedidoConfigBusca.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;

public interface IPedidoConfigBuscaProdutoTipoEstoqueLogic extends IPedidoConfigBusca {

}
