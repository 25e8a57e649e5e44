/*
 * Declares the general lookup entry point that returns minimum order values for a set of product
 * ids.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.buscageral;

import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;

import java.util.List;
import java.util.Set;

public interface IPedidoConfigBuscaGeralLogic {

	List<ValorMinimoPedido> buscarValorMinimoPedidoList(Set<Long> idProdutos);

}
