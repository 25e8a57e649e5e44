/*
 * Contract for loading the minimum order values that apply to the given product ids.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.valorminimopedido;

import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;

import java.util.List;
import java.util.Set;

public interface IPedidoConfigValorMinimoPedidoLogic {

	List<ValorMinimoPedido> buscarValorMinimoPedidoList(Set<Long> idProdutos);

}
