/*
 * Loads TabelaPrecoProduto rows for product ids using the filter and field configuration found for
 * TABELAPRECOPRODUTO, with queries built by a registered IPedidoConfigTabelaPrecoProdutoQuery
 * service or a local default. With no levels in the filter, a single level-0 query runs; otherwise
 * the levels are queried in the sorted set's ascending order. List searches either return the
 * first level that has rows or, when the configuration asks for a union, combine all levels into
 * one OR query. Map methods either group list rows by product id or key each level's rows by
 * level. A WSException is logged and the method returns the empty collection it started with.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.PedidoConfigBuscaProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigTabelaPrecoProdutoLogic implements IPedidoConfigTabelaPrecoProdutoLogic {

  private final String TAG = PedidoConfigBuscaProdutoLogic.class.getSimpleName();
  private final Logger logger = Log.getLogger(PedidoConfigBuscaProdutoLogic.class);
  private IPedidoConfigCabecalhoLogic cabecalhoLogic;
  /**
   * May be null; only its union flag is read here, and it chooses between an OR-combined search
   * and a first-match search across levels.
   */
  private ConfigPedidoCampoTO configTO;
  /**
   * Dereferenced without a null check in every search, so a filter must exist for
   * TABELAPRECOPRODUTO.
   */
  private IConfigPedidoFiltroBuscaVO filtroBusca;
  private IPedidoConfigTabelaPrecoProdutoQuery busca;
  
  public PedidoConfigTabelaPrecoProdutoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
    this.cabecalhoLogic = cabecalhoLogic;
    this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.TABELAPRECOPRODUTO);
    this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.TABELAPRECOPRODUTO);
    // If no service is registered, the null result falls back to the local query class, so busca
    // is set for every later search.
    this.busca = ServiceManager.get(IPedidoConfigTabelaPrecoProdutoQuery.class, false);
    if(busca == null) {
    	this.busca = new PedidoConfigTabelaPrecoProdutoQuery();    	  
    }
  }


  /**
   * Groups the product-filtered list by product id. Sorting by product id and then by minimum tier
   * keeps each product's list ascending: rows (P2,10), (P1,5), (P1,0) become {P1:[0,5], P2:[10]}.
   * Every row needs a product, or the id lookup fails.
   */
  @Deprecated
  @Override
  public Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoMap(Set<Long> idProdutos) {
    Map<Long, List<TabelaPrecoProduto>> retorno = new HashMap<Long, List<TabelaPrecoProduto>>();
    List<TabelaPrecoProduto> tppList = this.buscarTabelaPrecoProdutoList(idProdutos);
    Collections.sort(tppList, new Comparator<TabelaPrecoProduto>() {
      @Override
      public int compare(TabelaPrecoProduto o1, TabelaPrecoProduto o2) {
        Long idProduto = o1.getProduto().getIdProduto();
        int compareTo = idProduto.compareTo(o2.getProduto().getIdProduto());
        if (compareTo == 0) {
          compareTo = DecimalUtils.compareTo(o1.getFaixaEscalonamentoMinimo(), o2.getFaixaEscalonamentoMinimo());
        }
        return compareTo;
      }
    });
    for (TabelaPrecoProduto tpp : tppList) {
      long idProduto = tpp.getProduto().getIdProduto();
      List<TabelaPrecoProduto> list = retorno.get(idProduto);
      // A new list must be stored in the map; putting back an existing list only replaces it with
      // itself.
      if (list == null) {
        list = new ArrayList<TabelaPrecoProduto>();
      }
      list.add(tpp);
      retorno.put(idProduto, list);
    }
    return retorno;
  }

  /**
   * Same grouping and ordering as the deprecated map, but built from the list search that adds no
   * produto.idProduto restriction of its own.
   */
  @Override
  public Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoPorProdutoMap(Set<Long> idProdutos) {
    Map<Long, List<TabelaPrecoProduto>> retorno = new HashMap<Long, List<TabelaPrecoProduto>>();
    List<TabelaPrecoProduto> tppList = this.buscarTabelaPrecoProdutoPorProdutoList(idProdutos);
    Collections.sort(tppList, new Comparator<TabelaPrecoProduto>() {
      @Override
      public int compare(TabelaPrecoProduto o1, TabelaPrecoProduto o2) {
        Long idProduto = o1.getProduto().getIdProduto();
        int compareTo = idProduto.compareTo(o2.getProduto().getIdProduto());
        if (compareTo == 0) {
          compareTo = DecimalUtils.compareTo(o1.getFaixaEscalonamentoMinimo(), o2.getFaixaEscalonamentoMinimo());
        }
        return compareTo;
      }
    });
    for (TabelaPrecoProduto tpp : tppList) {
      long idProduto = tpp.getProduto().getIdProduto();
      List<TabelaPrecoProduto> list = retorno.get(idProduto);
      if (list == null) {
        list = new ArrayList<TabelaPrecoProduto>();
      }
      list.add(tpp);
      retorno.put(idProduto, list);
    }
    return retorno;
  }


  /**
   * With no levels, the level-0 query is narrowed by an IN on the ids, and a null or empty set
   * leaves it unrestricted. With levels, it delegates with product filtering switched on.
   */
  @Deprecated
  @Override
  public List<TabelaPrecoProduto> buscarTabelaPrecoProdutoList(Set<Long> idProdutos) {
    List<TabelaPrecoProduto> retorno = new ArrayList<TabelaPrecoProduto>();
    try {
      logger.info("\nBusca de TabelaPrecoProduto");
      SortedSet<Long> niveis = this.filtroBusca.getNiveis();
      CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
      // getNiveis must not return null; an empty set selects the single level-0 query.
      if (niveis.isEmpty()) {
        int nivel = 0;
        QueryBuilder<?> query = this.busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
        if (query != null) {
          if (idProdutos != null && !idProdutos.isEmpty()) {
            query.in("produto.idProduto", idProdutos);
          }
          retorno = query.getLista();
        }
      } else {
        retorno = buscaListPorNiveis(niveis, true, idProdutos);
      }
      c.pararEImprimirMillisegundos();
      logger.info("Numero de TabelaPrecoProduto encontrados => " + retorno.size());
      logger.info("");
    } catch (WSException e) {
      logger.error(TAG, e);
    }
    return retorno;
  }

  /**
   * Returns rows keyed by level. Without levels, key 0L holds the level-0 result, and no IN
   * restriction is added here.
   */
  @Override
  public Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoNiveisMap(Set<Long> idProdutos) {
    Map<Long, List<TabelaPrecoProduto>> retorno = new HashMap<Long, List<TabelaPrecoProduto>>();
    try {
      logger.info("\nBusca de TabelaPrecoProduto por idTabelaPreco");
      SortedSet<Long> niveis = this.filtroBusca.getNiveis();
      if (niveis.isEmpty()) {
        int nivel = 0;
        QueryBuilder<?> query = this.busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
        if (query != null) {
          List<TabelaPrecoProduto> result = query.getLista();
          retorno.put(0L, result);
        }
      } else {
        retorno = buscaMapPorNiveis(niveis, idProdutos);
      }
      // Logs the number of map entries, meaning levels, not the number of rows.
      logger.info("Numero de TabelaPrecoProduto por idTabelaPreco encontrados => " + retorno.size());
      logger.info("");
    } catch (WSException e) {
      logger.error(TAG, e);
    }
    return retorno;
  }

  /**
   * Every level is queried, with no stop at the first level that has rows. Levels whose query is
   * null get no entry, while empty results are still stored under their level.
   */
  private Map<Long, List<TabelaPrecoProduto>> buscaMapPorNiveis(SortedSet<Long> niveis, Set<Long> idProdutos) throws WSException {
    Map<Long, List<TabelaPrecoProduto>> retorno = new HashMap<Long, List<TabelaPrecoProduto>>();
    for (Long nivel : niveis) {
      logger.info("");
      logger.info("Buscando TabelaPrecoProduto no nivel -> " + nivel);
      QueryBuilder<?> query = this.busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, true, nivel);
      if (query != null) {
        List<TabelaPrecoProduto> result = query.getLista();
        logger.info("Nivel => " + nivel);
        logger.info("Numero de TabelaPrecoProduto encontrados => " + result.size());
        retorno.put(nivel, result);
      }
    }
    // Here the union flag only changes the log message; the map is built the same way either way.
    if (configTO != null && configTO.isUnion()) {
      logger.info("Busca com OR na busca de TabelaPrecoProduto por nivel na entidade TabelaPrecoProduto");
    } else {
      logger.info("Não encontrou registros na busca da entidade TabelaPrecoProduto para os filtros cadastrados");
    }
    return retorno;
  }


  /**
   * Unlike the deprecated list, it never adds the produto.idProduto IN restriction itself, so
   * narrowing by product is left to the query service.
   */
  @Override
  public List<TabelaPrecoProduto> buscarTabelaPrecoProdutoPorProdutoList(Set<Long> idProdutos) {
    List<TabelaPrecoProduto> retorno = new ArrayList<TabelaPrecoProduto>();
    try {
      logger.info("\nBusca de TabelaPrecoProduto");
      SortedSet<Long> niveis = this.filtroBusca.getNiveis();
      CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
      if (niveis.isEmpty()) {
        int nivel = 0;
        QueryBuilder<?> query = this.busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
        if (query != null) {
          retorno = query.getLista();
        }
      } else {
        retorno = buscaListPorNiveis(niveis, false, idProdutos);
      }
      c.pararEImprimirMillisegundos();
      logger.info("Numero de TabelaPrecoProduto encontrados => " + retorno.size());
      logger.info("");
    } catch (WSException e) {
      logger.error(TAG, e);
    }
    return retorno;
  }

  /**
   * Two modes. Without union, levels [1,2,3] where level 1 is empty and level 2 has rows return
   * level 2's rows, and level 3 is never queried. With union, each level's query becomes a
   * subquery on idTabelaPrecoProduto inside one OR query, and the result spans every level.
   */
  private List<TabelaPrecoProduto> buscaListPorNiveis(SortedSet<Long> niveis, boolean filtrarProdutos, Set<Long> idProdutos) throws WSException {
    List<TabelaPrecoProduto> retorno = new ArrayList<TabelaPrecoProduto>();
    // Collects one IN-subquery restriction per level, joined with OR.
    QueryBuilder<?> or = new QueryBuilder(TabelaPrecoProduto.class, IRestriction.OR);
    // The OR query runs only if at least one level added a subquery; otherwise the empty list is
    // returned.
    boolean possuiSubquery = false;
    for (Long nivel : niveis) {
      logger.info("\nBuscando tabelaPrecoProduto no nivel -> " + nivel);
      QueryBuilder<?> query = this.busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, true, nivel);
      if (query != null) {
    	// True only on the deprecated list path.
    	if (filtrarProdutos && idProdutos != null && !idProdutos.isEmpty()) {
          query.in("produto.idProduto", idProdutos);
        }
        if (configTO != null && configTO.isUnion()) {
          // Projects the query to the tabelaPrecoProduto column so it can serve as the IN
          // subquery.
          query.addProjection("tabelaPrecoProduto");
          or.in("idTabelaPrecoProduto", query);
          possuiSubquery = true;
        } else {
          // Each level overwrites the result, so if no level has rows, the last executed query's
          // empty result is returned.
          retorno = query.getLista();
          if (ModelUtil.listNotEmpty(retorno)) {
            logger.info("Nivel que encontrou tabelaPrecoProduto => " + nivel);
            return retorno;
          }
        }
      }
    }
    if (configTO != null && configTO.isUnion()) {
      logger.info("Busca com OR na busca de tabelaPrecoProduto por nivel na entidade TabelaPrecoProduto");
      if (possuiSubquery) {
        retorno = or.getLista();
      }
    } else {
      logger.info("Não encontrou registros na busca da entidade TabelaPrecoProduto para os filtros cadastrados");
    }
    return retorno;
  }

  @Override
  public IConfigPedidoFiltroBuscaVO getFiltroBusca() {
	// Returns the filter found at construction; the searches here read only its levels.
	return this.filtroBusca;
  }
}
