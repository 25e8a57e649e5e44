/*
 * Builds query-builder criteria that select TabelaPreco rows from a configured filter tree, either
 * for the full list or for the default table. A build starts in getQuery. When asked, it walks one
 * level's links; each link names an entity and holds ordered filter types, and each filter type
 * holds filters. Every link becomes a subquery on its entity, joined back by idTabelaPreco, and
 * the direct filters are then added to the outer query. Each filter is matched by field name to an
 * enum constant that adds the restriction, often against a value read from the header logic. Two
 * instance flags carry state across the whole build, and both decide whether the build returns
 * null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigLocalTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigOperacaoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigTabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigTabelaPrecoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps per-build state in two fields, so one instance must not run two builds at the same time;
 * getQuery resets both fields when it starts.
 */
public class PedidoConfigTabelaPrecoQuery implements IPedidoConfigTabelaPrecoQuery {
  
  /**
   * Cleared when any restriction method returns false. Every filter loop checks it before taking
   * the next filter, so later filters, links and direct filters are then skipped, and getQuery
   * returns null instead of a partial query.
   */
  private boolean executarBusca;
  
  /**
   * Set to true only when a default build reaches an IDNPADRAO filter inside a LocalTabelaPreco
   * link; while it stays false, getQueryPadrao yields null.
   */
  private boolean executarBuscaPadrao;
  
  public PedidoConfigTabelaPrecoQuery() {
    super();
  }

  /**
   * Collects the screen refresh values named by the level filters. Names that EAtualizarTela.get
   * does not recognise are skipped, and repeated names collapse in the set. A LOCAL_IDLOCAL filter
   * also adds PARCEIRO_IDPARCEIRO, so a single LOCAL_IDLOCAL filter yields two entries.
   */
  @Override
  public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
    Set<EAtualizarTela> retorno = new HashSet<>();
    List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
    for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
      String fieldName = wsConfigPedidoFiltro.getFieldName();
      EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
      if (eAtualizarTela != null) {
        // compareTo returning 0 on enum constants means the same constant, so this is an identity
        // test for LOCAL_IDLOCAL.
        if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
          retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
        }
        retorno.add(eAtualizarTela);
      }
    }
    return retorno;
  }

  /**
   * List build without the IDNPADRAO requirement, so it returns null only when a restriction
   * fails.
   */
  @Override
  public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
    return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
  }

  /**
   * Default build. Besides a failed restriction, it also returns null when no IDNPADRAO filter was
   * reached in a LocalTabelaPreco link of the searched level. That flag is set only while walking
   * links, so with buscaPorNivel false this always returns null.
   */
  @Override
  public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
    return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
  }

  /**
   * padrao enables the IDNPADRAO handling, and buscaPorNivel with ordemNivel decides whether a
   * level from filtroBusca is applied, and which one. The outer query groups with AND, so the
   * level criteria and the direct filters must all hold.
   */
  private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
    // Reset on every build so the state from an earlier call does not affect this one.
    this.executarBusca = true;
    this.executarBuscaPadrao = false;

    QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TabelaPreco.class, IRestriction.AND);
    
    if (buscaPorNivel) {
      WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
      
      // With the OR group type the level's links go into their own distinct TabelaPreco subquery. That
      // keeps them grouped apart from the direct filters added to the outer query below.
      if (IRestriction.OR == nivel.getGroupType()) {
        // Distinct, so each table id appears once in the IN list.
        QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPreco.class, IRestriction.OR);
        subQuery.setDistinct(true);
        
        // The subquery is attached before adicionarNiveis fills it, so the link restrictions land
        // inside this OR group rather than in the outer AND.
        query.in("idTabelaPreco", subQuery);
  
        adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
      } else {
        // With any other group type, the link restrictions sit directly in the outer AND query.
        adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
      }
    }

    // Direct filters always go to the outer query and run after the level. If a restriction failed
    // inside the level, none of them are applied, because the loop checks executarBusca first.
    List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
    adicionarFiltros(filtroList, query);
      
    // A failed restriction is checked first; only after that does the default build also need the
    // IDNPADRAO flag. For example, padrao true with every restriction succeeding but no IDNPADRAO
    // filter reached still gives null.
    if (!this.executarBusca) {
      query = null;
    } else if (padrao && !this.executarBuscaPadrao){
      query = null;
    }

    return query;
  }

  /**
   * Turns each link of the level, in the iteration order of its vinculo set, into a subquery on
   * the named entity. It ties that subquery to the target query through idTabelaPreco, with IN, or
   * with NOT IN when the link is marked not-in. Entity names are compared ignoring case, and a
   * name that matches none of the six adds nothing.
   */
  private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
    Set<Long> vinculoSet = nivel.getVinculoSet();
    
    for (Long ordemVinculo : vinculoSet) {
      WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
      
      String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
      QueryBuilder<IQueryBuilder> subQuery = null;
      // TabelaPreco links are handled apart, because their builder already nests idTabelaPreco
      // subqueries. A null result falls through the other name checks, none of which match, and is
      // dropped at the empty check below.
      if (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPreco")) {
        subQuery = getTabelaPrecoQueryBuilder(cabecalhoLogic, padrao, vinculo);
        if (subQuery != null) {
          subQuery.setDistinct(true);
          
  	      // isNotIn turns the link around: the tables its filters match are excluded instead of
  	      // required.
  	      if (vinculo.isNotIn()) {
  	        query.not_in("idTabelaPreco", subQuery.getQueryObject());
  	      } else {
            query.in("idTabelaPreco", subQuery);
  	      }
  	      
  	      // continue keeps this case out of the generic step below, which projects tabelaPreco.
  	      continue;
        }
      }
      
      if (nomeEntidadeVinculo.equalsIgnoreCase("LocalTabelaPreco")) {
        subQuery = getLocalTabelaPrecoQueryBuilder(cabecalhoLogic, padrao, vinculo);
      }
      
      if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTabelaPreco")) {
        subQuery = getOperacaoTabelaPrecoQueryBuilder(cabecalhoLogic, padrao, vinculo);
      }
      
      if (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoCondicaoPagto")) {
        subQuery = getTabelaPrecoCondicaoPagtoQueryBuilder(cabecalhoLogic, padrao, vinculo);
      }
      
      if (nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoTabelaPreco")) {
        subQuery = getTipoPedidoTabelaPrecoQueryBuilder(cabecalhoLogic, padrao, vinculo);
      }
      
      if (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoTipoProduto")) {
        subQuery = getTabelaPrecoTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
      }
      
      // Builders return null when no filter type produced a restriction. So a link whose filters
      // were all unmatched, or skipped after a failure, adds no IN clause at all.
      if (subQuery == null || subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
        continue;
      }
      
      // Joined entities project their tabelaPreco reference, which the outer idTabelaPreco IN
      // compares against.
      subQuery.addProjection("tabelaPreco");
      subQuery.setDistinct(true);
      
      if (vinculo.isNotIn()) {
        query.not_in("idTabelaPreco", subQuery.getQueryObject());
      } else {
        query.in("idTabelaPreco", subQuery);
	  }
    }
  }

  /**
   * Builds one idTabelaPreco subquery per filter type, grouping its filters by the filter type's
   * group type, and combines them with IN clauses under the link's group type. For example, with
   * OR on the link and two filter types, one on CODIGO and one on DESCRICAO, a table passes if it
   * satisfies either.
   */
  private QueryBuilder<IQueryBuilder> getTabelaPrecoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
    QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TabelaPreco.class, vinculo.getGroupType());
    
    Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
    for (Long ordemTipoFiltro : tipoFiltroSet) {
      WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
      List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
      
      QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPreco.class, tipoFiltro.getGroupType());
      subQuery.addProjection("idTabelaPreco");
      subQuery.setDistinct(true);
      
      // Reuses the direct-filter matcher, so the same TabelaPreco fields are available here, and a
      // failed restriction clears executarBusca for the whole build.
      adicionarFiltros(filtroList, subQuery);
      
      // A filter type whose fields all went unmatched, or that was skipped after a failure, leaves
      // the subquery empty, and it is dropped.
      if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
        queryPrincipal.in("idTabelaPreco", subQuery);        
      }
    }
    
    // Returning null lets adicionarNiveis skip the link instead of adding an IN over a principal
    // with no restriction.
    if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
      queryPrincipal = null;
    }
    
    return queryPrincipal;
  }

  /**
   * Matches each filter's field name, ignoring case, against the TabelaPreco enum constants, and
   * lets the matched constant add its restriction to the given query. The boolean that constant
   * returns replaces executarBusca, so a false result ends this loop and every later one.
   * Unmatched names add nothing.
   */
  private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
    Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
    while (this.executarBusca && iterator.hasNext()) {
      WsConfigPedidoFiltro filtro = iterator.next();
      
      String field = filtro.getFieldName();
      
      if (EPedidoConfigTabelaPreco.SGLTIPOTABELA.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.SGLTIPOTABELA.addRestriction(subQuery, filtro);
      }
      
      if (EPedidoConfigTabelaPreco.CODIGO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.CODIGO.addRestriction(subQuery, filtro);
      }
      
      if (EPedidoConfigTabelaPreco.DESCRICAO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.DESCRICAO.addRestriction(subQuery, filtro);
      }
      
      // The validity checks use the current date, not a value from the filter; only the field name
      // selects them.
      if (EPedidoConfigTabelaPreco.DATABASETABELA.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.DATABASETABELA.vigencia(subQuery, DateUtil.newDate());
      }
      
      if (EPedidoConfigTabelaPreco.VIGENCIA.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
      }
      
      if (EPedidoConfigTabelaPreco.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
      }
      
      if (EPedidoConfigTabelaPreco.IDNATIVO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.IDNATIVO.addIdnRestriction(subQuery, filtro);
      }
      
      if (EPedidoConfigTabelaPreco.IDNCALCULOANTECIPACAO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.IDNCALCULOANTECIPACAO.addIdnRestriction(subQuery, filtro);
      }
      
      if (EPedidoConfigTabelaPreco.IDNLISTAPEDIDO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.IDNLISTAPEDIDO.addIdnRestriction(subQuery, filtro);
      }
      
      if (EPedidoConfigTabelaPreco.IDNDISPPRIMEIROPEDIDO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.IDNDISPPRIMEIROPEDIDO.addIdnRestriction(subQuery, filtro);
      }
      
      if (EPedidoConfigTabelaPreco.PERCENTUALPRECOMINIMO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.PERCENTUALPRECOMINIMO.addRestriction(subQuery, filtro);
      }
      
      if (EPedidoConfigTabelaPreco.PERCENTUALPRECOMAXIMO.equalsIgnoreCase(field)) {
        this.executarBusca = EPedidoConfigTabelaPreco.PERCENTUALPRECOMAXIMO.addRestriction(subQuery, filtro);
      }
    }
  }

  /**
   * One OperacaoTabelaPreco subquery is made per filter type, projecting tabelaPreco, and all of
   * them are joined under the link's group type by tabelaPreco.idTabelaPreco. Returns null when
   * nothing was added.
   */
  private QueryBuilder<IQueryBuilder> getOperacaoTabelaPrecoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
    QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTabelaPreco.class, vinculo.getGroupType());
    
    Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
    for (Long ordemTipoFiltro : tipoFiltroSet) {
      WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
      List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
      
      QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTabelaPreco.class, tipoFiltro.getGroupType());
      subQuery.addProjection("tabelaPreco");
      subQuery.setDistinct(true);
      
      Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
      // Stops as soon as executarBusca is false, including when an earlier link or filter type
      // cleared it.
      while (this.executarBusca && iterator.hasNext()) {
        WsConfigPedidoFiltro filtro = iterator.next();
        
        String field = filtro.getFieldName();
        
        // The id filters pass the header's current value as a third argument; the remaining fields
        // use only the filter.
        if (EPedidoConfigOperacaoTabelaPreco.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.VALOR.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VALOR.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.VALORMINIMO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VALORMINIMO.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.VALORMAXIMO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VALORMAXIMO.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.PERCENTUALBASECALCULO.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.CODIGO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.CODIGO.addRestriction(subQuery, filtro);
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.DESCRICAO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.DESCRICAO.addRestriction(subQuery, filtro);
        }
        
        // The validity filters ignore the filter value and test against the current date.
        if (EPedidoConfigOperacaoTabelaPreco.VIGENCIA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
        }
        
        if (EPedidoConfigOperacaoTabelaPreco.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
        }
      }
      
      if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
        // The subquery projects tabelaPreco, so it is compared with the principal's
        // tabelaPreco.idTabelaPreco path.
        queryPrincipal.in("tabelaPreco.idTabelaPreco", subQuery);
      }
    }
    
    if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
      queryPrincipal = null;
    }
    
    return queryPrincipal;
  }
  
  /**
   * Only the payment condition id is handled, checked against the header's current payment
   * condition; any other field name leaves the subquery empty, and the link then yields null.
   */
  private QueryBuilder<IQueryBuilder> getTabelaPrecoCondicaoPagtoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
    QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TabelaPrecoCondicaoPagto.class, vinculo.getGroupType());
    
    Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
    for (Long ordemTipoFiltro : tipoFiltroSet) {
      WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
      List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
      
      QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoCondicaoPagto.class, tipoFiltro.getGroupType());
      subQuery.addProjection("tabelaPreco");
      subQuery.setDistinct(true);
      
      Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
      while (this.executarBusca && iterator.hasNext()) {
        WsConfigPedidoFiltro filtro = iterator.next();
        
        String field = filtro.getFieldName();
        
        if (EPedidoConfigTabelaPrecoCondicaoPagto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigTabelaPrecoCondicaoPagto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
        }
      }
      
      if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
        queryPrincipal.in("tabelaPreco.idTabelaPreco", subQuery);        
      }
    }
    
    if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
      queryPrincipal = null;
    }
    
    return queryPrincipal;
  }
  
  /**
   * Only the order type id is handled, checked against the header's getIdTipoPedido; a link
   * without such a filter yields null.
   */
  private QueryBuilder<IQueryBuilder> getTipoPedidoTabelaPrecoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
    QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoPedidoTabelaPreco.class, vinculo.getGroupType());
    
    Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
    for (Long ordemTipoFiltro : tipoFiltroSet) {
      WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
      List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
      
      QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoPedidoTabelaPreco.class, tipoFiltro.getGroupType());
      subQuery.addProjection("tabelaPreco");
      subQuery.setDistinct(true);
      
      Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
      while (this.executarBusca && iterator.hasNext()) {
        WsConfigPedidoFiltro filtro = iterator.next();
        
        String field = filtro.getFieldName();
        
        if (EPedidoConfigTipoPedidoTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigTipoPedidoTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
        }
      }
      
      if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
        queryPrincipal.in("tabelaPreco.idTabelaPreco", subQuery);        
      }
    }
    
    if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
      queryPrincipal = null;
    }
    
    return queryPrincipal;
  }
  
  /**
   * Unlike the other builders, the per-filter-type groups get no projection and are nested with
   * addQuery. They become condition groups inside one LocalTabelaPreco query, not IN subqueries,
   * and adicionarNiveis then projects tabelaPreco on the result. Most fields compare against a
   * value read from the header logic or its sub-logic.
   */
  private QueryBuilder<IQueryBuilder> getLocalTabelaPrecoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
    QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalTabelaPreco.class, vinculo.getGroupType());
    
    Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
    for (Long ordemTipoFiltro : tipoFiltroSet) {
      WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
      List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
      
      QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTabelaPreco.class, tipoFiltro.getGroupType());
      subQuery.setDistinct(true);
      
      Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
      while (this.executarBusca && iterator.hasNext()) {
        WsConfigPedidoFiltro filtro = iterator.next();
        String field = filtro.getFieldName();
        
        if (EPedidoConfigLocalTabelaPreco.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
        }
        
        if (EPedidoConfigLocalTabelaPreco.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
        }
        
        if (EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
        }
        
        if (EPedidoConfigLocalTabelaPreco.LOCALCOBRANCA_IDLOCAL.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.LOCALCOBRANCA_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocalCobranca());
        }
        
        if (EPedidoConfigLocalTabelaPreco.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
        }
        
        if (EPedidoConfigLocalTabelaPreco.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
        }
        
        if (EPedidoConfigLocalTabelaPreco.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
        }
        
        if (EPedidoConfigLocalTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
        }
        
        if (EPedidoConfigLocalTabelaPreco.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
        }
        
        // The region and state values come from sub-logic. getFilialVendaLogic supplies the branch
        // region and both the origin and the branch state; getLocalLogic supplies the place region
        // and the destination state; getClienteLogic supplies the partner group.
        if (EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdRegiao());
        }
        
        if (EPedidoConfigLocalTabelaPreco.LOCAL_IDREGIAO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.LOCAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdRegiao());
        }
        
        if (EPedidoConfigLocalTabelaPreco.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
        }
        
        if (EPedidoConfigLocalTabelaPreco.UFORIGEMPEDIDO_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.UFORIGEMPEDIDO_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
        }
        
        if (EPedidoConfigLocalTabelaPreco.UFDESTINOPEDIDO_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.UFDESTINOPEDIDO_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
        }
        
        if (EPedidoConfigLocalTabelaPreco.UFFILIALPEDIDO_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.UFFILIALPEDIDO_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
        }
        
        if (EPedidoConfigLocalTabelaPreco.TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.TIPOLOGIA_IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipologia());
        }
        
        // IDNPADRAO is read only in a default build; in a list build the field matches nothing
        // here. The flag is set even if addIdnRestriction returned false, but that false result
        // still makes getQuery return null first.
        if (padrao && EPedidoConfigLocalTabelaPreco.IDNPADRAO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigLocalTabelaPreco.IDNPADRAO.addIdnRestriction(subQuery, filtro);
          this.executarBuscaPadrao = true;
        }
      }
      
      if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
        // Only groups that received at least one restriction are nested into the principal.
        queryPrincipal.addQuery(subQuery);
      }
    }
    
    if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
      queryPrincipal = null;
    }
    
    return queryPrincipal;
  }
  
  /**
   * Only the product type id is handled, checked against the header's getIdTipoProduto; otherwise
   * this mirrors the payment condition builder, returning null when no filter type added anything.
   */
  private QueryBuilder<IQueryBuilder> getTabelaPrecoTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
    QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TabelaPrecoTipoProduto.class, vinculo.getGroupType());
    
    Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
    for (Long ordemTipoFiltro : tipoFiltroSet) {
      WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
      List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
      
      QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoTipoProduto.class, tipoFiltro.getGroupType());
      subQuery.addProjection("tabelaPreco");
      subQuery.setDistinct(true);
      
      Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
      while (this.executarBusca && iterator.hasNext()) {
        WsConfigPedidoFiltro filtro = iterator.next();
        
        String field = filtro.getFieldName();
        
        if (EPedidoConfigTabelaPrecoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.equalsIgnoreCase(field)) {
          this.executarBusca = EPedidoConfigTabelaPrecoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoProduto());
        }
      }
      
      if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
        queryPrincipal.in("tabelaPreco.idTabelaPreco", subQuery);        
      }
    }
    
    if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
      queryPrincipal = null;
    }
    
    return queryPrincipal;
  }
}
