package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.desconto;

import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Searches Desconto records with the configured search filter. The product id set passed to each
 * method stands in for the filter's product criteria.
 */
public interface IPedidoConfigDescontoLogic {

  /**
   * Devolve lista de Desconto aplicado os filtros de busca.
   * Caso necessite um mapeamento dos Desconto por nivel utilize o mapa.
   *
   * @param idProdutos sobrescreve filtro de produto
   * @return {@link List}&lt;{@link Desconto}&gt;
   * @see #buscarDescontoMapPorProdutoList(Set)
   * @see #buscarDescontoPorProdutoList(Set)
   */
  List<Desconto> buscarDescontoList(Set<Long> idProdutos);

  /**
   * Devolve lista de Desconto aplicado os filtros de busca mapeada por nivel.
   *
   * @param idProdutos sobrescreve filtro de produto
   * @return {@link Map}&lt;{@link Long},{@link List}&lt;{@link Desconto}&gt;&gt;
   */
  Map<Long, List<Desconto>> buscarDescontoMapPorProdutoList(Set<Long> idProdutos);

  /**
   * Devolve lista de Desconto aplicado os filtros de busca.
   *
   * @param idProdutos sobrescreve filtro de produto
   * @return {@link List}&lt;{@link Desconto}&gt;
   */
  List<Desconto> buscarDescontoPorProdutoList(Set<Long> idProdutos);

  /**
   * The levels of this filter decide the search mode: one query at level 0 when there are none,
   * otherwise one query per level.
   */
  IConfigPedidoFiltroBuscaVO getFiltroBusca();
}
