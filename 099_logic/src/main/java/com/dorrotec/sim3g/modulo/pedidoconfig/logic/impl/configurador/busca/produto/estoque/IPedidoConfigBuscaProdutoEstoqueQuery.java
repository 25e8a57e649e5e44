/*
 * Contract for building the stock query for a set of product ids, from the direct filters alone or
 * from one numbered level plus those filters.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Set;

public interface IPedidoConfigBuscaProdutoEstoqueQuery {

    QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca,
                                 IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean buscaPorNivel, long ordemNivel);

}
