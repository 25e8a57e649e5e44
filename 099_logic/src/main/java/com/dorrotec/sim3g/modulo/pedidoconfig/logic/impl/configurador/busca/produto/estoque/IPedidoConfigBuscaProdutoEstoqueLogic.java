/*
 * Contract for the stock search: returns stock rows per level for a set of product ids, and
 * exposes the filter that drove the search.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque;

import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IPedidoConfigBuscaProdutoEstoqueLogic {

    Map<Long, List<Estoque>> buscarEstoquePorProdutoList(Set<Long> idProdutos);

    IConfigPedidoFiltroBuscaVO getFiltroBusca();

}
