/*
 * Builds the partner-group (GrupoParceiro) queries for an order configuration field from a
 * filter-search object. It combines direct filters with optional level links, which filter either
 * on GrupoParceiro or on ParceiroGrupoParceiro. getQueryList and getQueryPadrao share one builder,
 * which nests subqueries through "in" and "not in" on the group id. Two instance flags are reset
 * at the start of each build, updated while restrictions are added, and read at the end to decide
 * whether to return the query or null. getFiltrosNiveis separately reports which screen refresh
 * events the level filters imply.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoparceiro.EPedidoConfigGrupoParceiro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoparceiro.EPedidoConfigParceiroGrupoParceiro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigGrupoParceiroQuery implements IPedidoConfigGrupoParceiroQuery {

	/**
	 * Becomes false when the first restriction call returns false. Every filter loop stops once it
	 * is false, and getQuery then returns null.
	 */
	private boolean executarBusca;
	/**
	 * Set only when a ParceiroGrupoParceiro link with an IDNPADRAO filter is processed in default
	 * mode. Without it, getQueryPadrao returns null.
	 */
	private boolean executarBuscaPadrao;

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<>();

		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();

		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();

			// Field names with no matching event give null and are skipped. The set removes
			// duplicates.
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);

			if (eAtualizarTela != null) {
				// A local filter also implies a partner refresh, so a single LOCAL_IDLOCAL filter
				// yields both PARCEIRO_IDPARCEIRO and LOCAL_IDLOCAL.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
					retorno.add(EAtualizarTela.LOCAL_IDLOCAL);
				}
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}

	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic,
										boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic,
										  boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao,
									 boolean buscaPorNivel, long ordemNivel) {
		// The instance keeps these flags between calls, so each build starts with searching
		// enabled and no default filter seen.
		executarBusca = true;
		executarBuscaPadrao = false;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(GrupoParceiro.class, IRestriction.AND);

		// se não existir nível de configuração pula essa parte
		if (buscaPorNivel) {
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// With a level that is not OR, the link restrictions go straight into the AND root
			// query.
			if (IRestriction.OR == nivel.getGroupType()) {
				// cria outra query para que o agrupamento do nível seja aplicado apenas às restrições criadas aqui
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(GrupoParceiro.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idGrupoParceiro", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// Direct filters are always ANDed on the root query after the level restrictions. If a
		// level already cleared executarBusca, adicionarFiltros adds none of them.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(cabecalhoLogic, filtroList, query);

		// Example: with padrao true and buscaPorNivel false, executarBuscaPadrao is never set, so
		// the default query is null even when direct filters were added.
		if (!executarBusca) {
			query = null;
		} else if (padrao && !executarBuscaPadrao) {
			query = null;
		}

		return query;
	}

	private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

		// Only DESCRICAO and IDNATIVO fields are applied, to whichever builder is passed in (the
		// root or a per-type subquery). Other field names are ignored, and the loop ends early
		// once a restriction call returns false.
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();

			if (EPedidoConfigGrupoParceiro.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigGrupoParceiro.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigGrupoParceiro.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigGrupoParceiro.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
		}
	}

	//Nível
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query,
								 WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();

		// Each link becomes one in or not in restriction on idGrupoParceiro. Links with other
		// entity names, or whose builder produced no restrictions, add nothing.
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			QueryBuilder<IQueryBuilder> subQuery = null;

			// monta a query para GrupoParceiro
			if (nomeEntidadeVinculo.equalsIgnoreCase("GrupoParceiro")) {
				subQuery = getGrupoParceiroQueryBuilder(cabecalhoLogic, vinculo);

				if (subQuery != null) {
					subQuery.setDistinct(true);

					// not_in receives the built query object, while in receives the builder
					// itself.
					if (vinculo.isNotIn()) {
						query.not_in("idGrupoParceiro", subQuery.getQueryObject());
					} else {
						query.in("idGrupoParceiro", subQuery);
					}
					// continue skips the ParceiroGrupoParceiro branch. When the GrupoParceiro
					// builder returns null, the name cannot match that branch either, so the link
					// is dropped.
					continue;
				}
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("ParceiroGrupoParceiro")) {
				subQuery = getParceiroGrupoParceiroQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Projecting grupoParceiro makes the subquery yield groups that are compared with
				// idGrupoParceiro of the outer query.
				subQuery.addProjection("grupoParceiro");
				subQuery.setDistinct(true);
				if (vinculo.isNotIn()) {
					query.not_in("idGrupoParceiro", subQuery.getQueryObject());
				} else {
					query.in("idGrupoParceiro", subQuery);
				}
			}
		}
	}

	private QueryBuilder<IQueryBuilder> getGrupoParceiroQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		// The link's group type combines its filter-type subqueries, while each filter type's own
		// group type combines its filters.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(GrupoParceiro.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(GrupoParceiro.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idGrupoParceiro");
			subQuery.setDistinct(true);
			adicionarFiltros(cabecalhoLogic, filtroList, subQuery);

			// Example: two filter types, one with a DESCRICAO filter and one with only
			// unrecognised fields, produce one in restriction. If neither adds anything, the
			// method returns null.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idGrupoParceiro", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	private QueryBuilder<IQueryBuilder> getParceiroGrupoParceiroQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic,
																			 boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(ParceiroGrupoParceiro.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(ParceiroGrupoParceiro.class, tipoFiltro.getGroupType());
			subQuery.addProjection("grupoParceiro");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

			// This loop shares the executarBusca flag with adicionarFiltros, so a failed
			// restriction here stops the later filters in every loop of this build.
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigParceiroGrupoParceiro.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					// The partner restriction is given the current client id from the header
					// logic.
					executarBusca = EPedidoConfigParceiroGrupoParceiro.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro,
							cabecalhoLogic.getIdCliente());
				}
				// IDNPADRAO only counts when building the default query. In list mode it is
				// ignored and executarBuscaPadrao stays false.
				if (padrao && EPedidoConfigParceiroGrupoParceiro.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroGrupoParceiro.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					executarBuscaPadrao = true;
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Matches the join path grupoParceiro.idGrupoParceiro against the grupoParceiro
				// projection of the subquery.
				queryPrincipal.in("grupoParceiro.idGrupoParceiro", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}
}
