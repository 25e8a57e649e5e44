/*
 * Looks up Desconto records for an order configuration, driven by the DESCONTO filter and config
 * read once in the constructor. Each public search reads the filter's levels. With no levels it
 * runs a single level-0 query. Otherwise it walks the levels in the set's sorted order. List
 * searches either stop at the first level with results or, in union mode, join every level's query
 * into one OR query. The map search runs every level and keys each result by its level.
 * WSException is logged, not thrown, so callers always get a collection back.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.desconto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.PedidoConfigBuscaProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigDescontoLogic implements IPedidoConfigDescontoLogic {

  private final String                       TAG      = PedidoConfigBuscaProdutoLogic.class.getSimpleName();
  private final Logger                       logger   = Log.getLogger(PedidoConfigBuscaProdutoLogic.class);
  private       IPedidoConfigCabecalhoLogic cabecalhoLogic;
  private       ConfigPedidoCampoTO         configTO;
  private       IConfigPedidoFiltroBuscaVO  filtroBusca;
  private       IPedidoConfigDescontoQuery  busca;

  /**
   * configTO and filtroBusca are loaded here once, so every later search uses the same filter and
   * union setting.
   */
  public PedidoConfigDescontoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
    this.cabecalhoLogic = cabecalhoLogic;
    this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.DESCONTO);
    this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.DESCONTO);
    busca = ServiceManager.get(IPedidoConfigDescontoQuery.class, false);
    // The fallback keeps busca non-null, since every search method calls it without a null check.
    if (busca == null) {
      this.busca = new PedidoConfigDescontoQuery();
    }
  }

  @Override
  public List<Desconto> buscarDescontoList(Set<Long> idProdutos) {
    List<Desconto> retorno = new ArrayList<>();
    try {
      logger.info("\nBusca de Desconto");
      SortedSet<Long> niveis = filtroBusca.getNiveis();
      CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

      // Without configured levels, one query runs with level 0 and filtrarProduto false.
      if (niveis.isEmpty()) {
        int nivel = 0;
        QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
        if (query != null) {
          // The product restriction is added only when ids are given; a null or empty set leaves
          // the query unrestricted by product.
          if (idProdutos != null && !idProdutos.isEmpty()) {
            query.in("produto.idProduto", idProdutos);
          }
          retorno = query.getLista();
        }

      } else {
        retorno = buscaListPorNiveis(niveis, true, idProdutos);
      }
      c.pararEImprimirMillisegundos();
      logger.info("Numero de Desconto encontrados => " + retorno.size());
      logger.info("");
    } catch (WSException e) {
      logger.error(TAG, e);
    }
    return retorno;
  }

  @Override
  public List<Desconto> buscarDescontoPorProdutoList(Set<Long> idProdutos) {
    List<Desconto> retorno = new ArrayList<>();
    try {
      logger.info("\nBusca de Desconto");
      SortedSet<Long> niveis = filtroBusca.getNiveis();
      CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

      if (niveis.isEmpty()) {
        int nivel = 0;
        // Unlike buscarDescontoList, no produto.idProduto restriction is added here; idProdutos
        // only reaches the query service.
        QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
        if (query != null) {
          retorno = query.getLista();
        }
      } else {
        retorno = buscaListPorNiveis(niveis, false, idProdutos);
      }
      c.pararEImprimirMillisegundos();
      logger.info("Numero de Desconto encontrados => " + retorno.size());
      logger.info("");
    } catch (WSException e) {
      logger.error(TAG, e);
    }
    return retorno;
  }

  /**
   * In list mode, either returns the first level with results or, when configTO is union, runs one
   * OR query over all levels.
   */
  private List<Desconto> buscaListPorNiveis(SortedSet<Long> niveis, boolean filtrarProdutos, Set<Long> idProdutos) throws WSException {
    List<Desconto> retorno = new ArrayList<>();

    // Collects one "idDesconto in (subquery)" clause per level; it only runs in union mode.
    QueryBuilder<?> or = new QueryBuilder(Desconto.class, IRestriction.OR);
    boolean possuiSubquery = false;

    for (Long nivel : niveis) {
      logger.info("");
      logger.info("Buscando Desconto no nivel -> " + nivel);

      QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, true, nivel);
      if (query == null) {
        continue;
      }

      if (filtrarProdutos && idProdutos != null && !idProdutos.isEmpty()) {
        query.in("produto.idProduto", idProdutos);
      }

      // Example: levels {1, 2} both give a query, so the final OR fetches the discounts matched by
      // level 1 or level 2 in a single round trip.
      if (configTO != null && configTO.isUnion()) {
        query.addProjection("desconto");
        or.in("idDesconto", query);
        possuiSubquery = true;
      } else {
        // Example: levels {1, 2, 3}, level 1 empty, level 2 returns 4 rows; those 4 are returned
        // and level 3 is never queried.
        retorno = query.getLista();
        if (ModelUtil.listNotEmpty(retorno)) {
          logger.info("Nivel que encontrou Desconto => " + nivel);
          return retorno;
        }
      }
    }

    if (configTO != null && configTO.isUnion()) {
      logger.info("Busca com OR na busca de Desconto por nivel na entidade Desconto");
      // If every level returned a null query, the OR has no clauses and is not run, so the empty
      // list is returned.
      if (possuiSubquery) {
        retorno = or.getLista();
      }
    } else {
      // retorno here is the last level's empty result, or the initial empty list if no level
      // produced a query.
      logger.info("Não encontrou registros na busca da entidade Desconto para os filtros cadastrados");
    }
    return retorno;
  }

  @Override
  public Map<Long, List<Desconto>> buscarDescontoMapPorProdutoList(Set<Long> idProdutos) {
    Map<Long, List<Desconto>> retorno = new HashMap<>();
    try {
      logger.info("\nBusca de Desconto");

      SortedSet<Long> niveis = filtroBusca.getNiveis();
      if (niveis.isEmpty()) {
        int nivel = 0;
        QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
        if (query != null) {
          List<Desconto> result = query.getLista();
          // The level-0 result is keyed by 0 so the map shape matches the level-keyed case.
          retorno.put(0L, result);
        }
      } else {
        retorno = buscaMapPorNiveis(niveis, idProdutos);
      }
      logger.info("Numero total de Desconto encontrados => " + totalDescontos(retorno));
      logger.info("");
    } catch (WSException e) {
      logger.error(TAG, e);
    }
    return retorno;
  }

  /**
   * Example: {1: [a, b], 3: [c]} gives 3.
   */
  private int totalDescontos(Map<Long, List<Desconto>> retorno) {
    int total = 0;
    for (List<Desconto> desconto : retorno.values()) {
      total += desconto.size();
    }
    return total;
  }

  /**
   * Every level is queried whatever earlier levels found; the union flag does not change the
   * queries.
   */
  private Map<Long, List<Desconto>> buscaMapPorNiveis(SortedSet<Long> niveis, Set<Long> idProdutos) throws WSException {
    Map<Long, List<Desconto>> retorno = new HashMap<>();

    for (Long nivel : niveis) {
      logger.info("");
      logger.info("Buscando Desconto no nivel -> " + nivel);

      QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, true, nivel);
      if (query != null) {
        List<Desconto> result = query.getLista();
        logger.info("Nivel => " + nivel);
        logger.info("Numero de Desconto encontrados => " + result.size());
        // Levels whose query is null are absent from the map, while levels with no rows map to an
        // empty list; HashMap keeps no level order.
        retorno.put(nivel, result);
      }
    }

    // Only the log message depends on the union setting here.
    if (configTO != null && configTO.isUnion()) {
      logger.info("Busca com OR na busca de Desconto por nivel na entidade Desconto");
    } else {
      logger.info("Não encontrou registros na busca da entidade Desconto para os filtros cadastrados");
    }
    return retorno;
  }

  @Override
  public IConfigPedidoFiltroBuscaVO getFiltroBusca() {
    return this.filtroBusca;
  }
}
