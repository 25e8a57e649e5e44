/*
 * Builds the ControleFlex search queries for the order configurator. Level links become IN or NOT
 * IN sub-queries on idControleFlex, and direct filters become restrictions that take their values
 * from the order header. getQueryList and getQueryPadrao share getQuery, which resets
 * executarBusca, adds the levels, then adds the direct filters. It returns null when a filter
 * handler reported that the search should not run. The executarBusca field is shared by every
 * nested call while one query is built, so its value at the end comes from the last handler that
 * ran.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.flex.EPedidoConfigControleFlex;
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

public class PedidoConfigControleFlexQuery implements IPedidoConfigControleFlexQuery {

	/**
	 * Set at the start of each getQuery and overwritten by every filter handler; once false,
	 * adicionarFiltros stops reading further filters, in nested sub-queries too, and getQuery
	 * returns null.
	 */
	private boolean executarBusca;
	/**
	 * Checked only for default searches: a default query is returned only when this is also true.
	 */
	private boolean executarBuscaPadrao;

	/**
	 * Maps each level filter's field name to a screen-refresh value and ignores names that have no
	 * match; the set drops duplicates. When a name resolves to LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO
	 * is added as well, so fields resolving to [LOCAL_IDLOCAL, no match] give {LOCAL_IDLOCAL,
	 * PARCEIRO_IDPARCEIRO}.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}

	/**
	 * List query: built the same way as the default query but without the executarBuscaPadrao
	 * check, so it is null only when a filter handler stopped the search.
	 */
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel,
      long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel,
      long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao,
      boolean buscaPorNivel, long ordemNivel) {
		// CONTROLE FLEX
		executarBusca = true;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ControleFlex.class, IRestriction.AND);

		// OPCIONAIS
		if (buscaPorNivel) {
			// ordemNivel selects which configured level supplies the links.
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// nivel com tipo de grupo 2: vinculos agrupados em uma subconsulta propria
			if (IRestriction.OR == nivel.getGroupType()) {
				// Links are collected in an OR sub-query, so matching any one link is enough, and
				// the main AND query only requires idControleFlex to be in it.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ControleFlex.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idControleFlex", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// FILTROS
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		// Direct filters go on the main query after the levels; if a level's filters already set
		// executarBusca to false, this loop runs no filter.
		adicionarFiltros(cabecalhoLogic, padrao, filtroList, query);
		// Null tells the caller not to run the search at all.
		if (!executarBusca) {
			query = null;
		} else if (padrao && !executarBuscaPadrao) {
			query = null;
		}

		return query;
	}

	/**
	 * Only links whose entity name equals ControleFlex, ignoring case, are used; the others are
	 * skipped. Each used link adds idControleFlex IN its sub-query, or NOT IN when the link is
	 * marked as an exclusion. A link whose filters gave no restriction adds nothing.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			if (vinculo.getNomeEntidadeVinculo().equalsIgnoreCase("ControleFlex")) {
				QueryBuilder<IQueryBuilder> subQuery = getControleFlexQueryBuilder(cabecalhoLogic, padrao, vinculo);
				if (subQuery != null) {
					subQuery.setDistinct(true);
					if (vinculo.isNotIn()) {
						query.not_in("idControleFlex", subQuery.getQueryObject());
					} else {
						query.in("idControleFlex", subQuery);
					}
				}
			}
		}
	}

	/**
	 * Builds one sub-query per type filter, projecting distinct idControleFlex under the type
	 * filter's group type, and joins them with the link's group type. For example, with type
	 * filters 1 and 2 where only 1 yields a restriction, the result has one IN clause; if neither
	 * does, null is returned and the link is dropped.
	 */
	private QueryBuilder<IQueryBuilder> getControleFlexQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ControleFlex.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			// QUERY
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ControleFlex.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idControleFlex");
			subQuery.setDistinct(true);
			adicionarFiltros(cabecalhoLogic, padrao, filtroList, subQuery);
			// A type filter whose filters added no restriction is left out instead of joining an
			// unrestricted sub-query.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idControleFlex", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Applies each recognised field name, compared ignoring case, as a restriction on the given
	 * builder; unknown names add nothing. Each handler's boolean result replaces executarBusca,
	 * and the loop stops as soon as it is false, leaving later filters unread.
	 */
	private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();

			// CABECALHO
			if (EPedidoConfigControleFlex.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
				// Header filters take their value from the current order header through
				// cabecalhoLogic.
				this.executarBusca = EPedidoConfigControleFlex.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
			}

			if (EPedidoConfigControleFlex.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigControleFlex.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
			}

			if (EPedidoConfigControleFlex.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigControleFlex.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
			}

			if (EPedidoConfigControleFlex.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigControleFlex.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
			}

			if (EPedidoConfigControleFlex.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigControleFlex.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
			}

			// CONFIGURADO
			if (EPedidoConfigControleFlex.FLEX_VIGENCIA.equalsIgnoreCase(field)) {
				// Validity filters use the current date, not a value from the filter.
				this.executarBusca = EPedidoConfigControleFlex.FLEX_VIGENCIA.vigencia(subQuery, DateUtil.newDate());
			}

			if (EPedidoConfigControleFlex.FLEX_VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigControleFlex.FLEX_VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
			}

			// GERAL
			if (EPedidoConfigControleFlex.IDNATIVO.equalsIgnoreCase(field)) {
				// IDNATIVO takes its restriction from the filter alone.
				this.executarBusca = EPedidoConfigControleFlex.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
		}
	}
}
