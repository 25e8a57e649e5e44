/*
 * Builds QueryBuilder criteria that pick TipoCobranca records from the level links and direct
 * filters in an IConfigPedidoFiltroBuscaVO. getQueryList and getQueryPadrao both go through
 * getQuery. getQuery may add one level's links through adicionarNiveis, then adds the direct
 * filters through adicionarFiltros. Each link entity has its own builder; each builder turns every
 * filter-type group into a subquery with a projection and joins those groups to the TipoCobranca
 * id with in restrictions. The two boolean fields are shared state: getQuery resets them, every
 * filter loop reads and overwrites them, and so calls on one instance share them. getQuery returns
 * null instead of a query when a restriction returns false, or when a default search never meets
 * an IDNPADRAO filter.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigLocalTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigOperacaoTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigTipoCobraCondPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigTipoPedidoTipoCobranca;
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

public class PedidoConfigTipoCobrancaQuery implements IPedidoConfigTipoCobrancaQuery {

	/**
	 * Set to true at the start of getQuery and then overwritten by the result of each
	 * addRestriction or addIdnRestriction call. Every filter loop tests it before each step, so
	 * once it is false no later filter in any loop is read, and getQuery returns null.
	 */
	private boolean executarBusca;
	/**
	 * Reset to false by getQuery and set to true only in a padrao search, when an IDNPADRAO field
	 * is met in a filter list; getQuery then keeps the default query only if it is true.
	 */
	private boolean executarBuscaPadrao;

	/**
	 * Maps each level filter's field name to its EAtualizarTela value and skips names for which
	 * get returns null. The HashSet merges duplicates. A single filter that maps to LOCAL_IDLOCAL
	 * gives a set of two values: LOCAL_IDLOCAL and PARCEIRO_IDPARCEIRO.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();

		final List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (final WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// compareTo returning 0 on an enum means the same constant, so only LOCAL_IDLOCAL
				// also adds the partner refresh.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}

		return retorno;
	}

	/**
	 * List search with padrao false: IDNPADRAO filters are never matched, so the result is null
	 * only when some restriction returns false.
	 */
	@Override
	public QueryBuilder<?> getQueryList(final IConfigPedidoFiltroBuscaVO filtroBusca,
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean buscaPorNivel,
	        final long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	/**
	 * Default search with padrao true: IDNPADRAO restrictions are added, and the result is null
	 * unless at least one IDNPADRAO filter was met and no restriction returned false.
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(final IConfigPedidoFiltroBuscaVO filtroBusca,
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean buscaPorNivel,
	        final long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	private QueryBuilder<?> getQuery(final IConfigPedidoFiltroBuscaVO filtroBusca,
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao,
	        final boolean buscaPorNivel, final long ordemNivel) {
		// Both flags must be reset here; a false executarBusca left over from an earlier call
		// would skip every filter loop and return null.
		executarBusca = true;
		executarBuscaPadrao = false;
		// Outer query over TipoCobranca; its top-level restrictions (level links and direct
		// filters) are combined with AND.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoCobranca.class, IRestriction.AND);

		if (buscaPorNivel) {
			// The level must exist for this ordemNivel, since its group type is read without a
			// null check.
			final WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// For the OR group type, the level's links go into a separate distinct TipoCobranca query,
			// and the outer query only requires idTipoCobranca to be in it. For any other group
			// type, the links constrain the outer query directly.
			if (IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery =
				        new QueryBuilder<IQueryBuilder>(TipoCobranca.class, IRestriction.OR);
				// The OR subquery makes each link restriction added by adicionarNiveis an
				// alternative, while the direct filters added later still constrain the outer AND
				// query.
				subQuery.setDistinct(true);
				query.in("idTipoCobranca", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// Direct filters go straight onto the outer TipoCobranca query after the level. A false
		// executarBusca left by a link therefore also skips them.
		final List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(padrao, filtroList, query);

		// Example: a getQueryPadrao call whose filters hold only CODIGO, and whose restriction
		// returns true, leaves executarBuscaPadrao false, so the query is dropped.
		if (!executarBusca) {
			query = null;
		} else if (padrao && !executarBuscaPadrao) {
			query = null;
		}

		return query;
	}

	/**
	 * Walks the level's links in the iteration order of getVinculoSet. It picks a builder by the
	 * case-insensitive entity name and adds each non-null result to query as an in or not_in
	 * restriction on idTipoCobranca. An entity name with no matching branch leaves subQuery null,
	 * so that link adds nothing.
	 */
	private void adicionarNiveis(final IPedidoConfigCabecalhoLogic cabecalhoLogic,
	        final boolean padrao, final QueryBuilder<IQueryBuilder> query,
	        final WsConfigPedidoNivelTO nivel) {
		final Set<Long> vinculoSet = nivel.getVinculoSet();
		for (final Long ordemVinculo : vinculoSet) {
			final WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			final String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			QueryBuilder<IQueryBuilder> subQuery = null;

			// A TipoCobranca link already yields a query over TipoCobranca whose own subqueries
			// project idTipoCobranca. It is added without a new projection, and continue skips the
			// generic block below. A null result falls through; no later name matches, so nothing
			// is added.
			if (nomeEntidadeVinculo.equalsIgnoreCase("TipoCobranca")) {
				subQuery = getTipoCobrancaQueryBuilder(cabecalhoLogic, padrao, vinculo);
				if (subQuery != null) {
					subQuery.setDistinct(true);
					// isNotIn turns the link into an exclusion: the matching ids are removed
					// rather than required.
					if (vinculo.isNotIn()) {
						query.not_in("idTipoCobranca", subQuery.getQueryObject());
					} else {
						query.in("idTipoCobranca", subQuery);
					}
					continue;
				}
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoCobranca")) {
				subQuery = getLocalTipoCobrancaQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoCobranca")) {
				subQuery = getOperacaoTipoCobrancaQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("TipoCobraCondPagamento")) {
				subQuery = getTipoCobraCondPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoTipoCobranca")) {
				subQuery = getTipoPedidoTipoCobrancaQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			// The builders return null when no filter group added a restriction, so a link whose
			// filters match no known field leaves the outer query unchanged.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The link tables are projected on their tipoCobranca association so that their
				// rows can stand in for TipoCobranca ids in the outer idTipoCobranca restriction.
				subQuery.addProjection("tipoCobranca");
				subQuery.setDistinct(true);
				if (vinculo.isNotIn()) {
					query.not_in("idTipoCobranca", subQuery.getQueryObject());
				} else {
					query.in("idTipoCobranca", subQuery);
				}
			}
		}
	}

	/**
	 * Each filter type becomes a distinct TipoCobranca subquery that projects idTipoCobranca, with
	 * its filters joined by the filter type's group type. Each non-empty subquery is added to
	 * queryPrincipal as an in restriction, joined by the link's group type. Example: two filter
	 * types, one with CODIGO and one whose fields are all unknown, give a queryPrincipal with one
	 * in restriction.
	 */
	private QueryBuilder<IQueryBuilder> getTipoCobrancaQueryBuilder(
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao,
	        final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal =
		        new QueryBuilder<IQueryBuilder>(TipoCobranca.class, vinculo.getGroupType());
		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			final QueryBuilder<IQueryBuilder> subQuery =
			        new QueryBuilder<IQueryBuilder>(TipoCobranca.class, tipoFiltro.getGroupType());

			subQuery.addProjection("idTipoCobranca");
			subQuery.setDistinct(true);
			// Reuses the direct-filter matching, so the same TipoCobranca fields apply here, and
			// IDNPADRAO applies only when padrao is true.
			adicionarFiltros(padrao, filtroList, subQuery);

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idTipoCobranca", subQuery);
			}
		}

		// Returns null when no filter type contributed, which adicionarNiveis reads as no
		// restriction for this link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Matches each filter's field case-insensitively against the TipoCobranca field constants and
	 * adds the matching restriction to the given builder. Unknown fields add nothing. The loop
	 * stops after the first restriction call that returns false, and the false stays in the shared
	 * flag.
	 */
	private void adicionarFiltros(final boolean padrao,
	        final List<WsConfigPedidoFiltro> filtroList,
	        final QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			final String field = filtro.getFieldName();

			if (EPedidoConfigTipoCobranca.CODIGO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoCobranca.CODIGO.addRestriction(subQuery, filtro);
			}

			if (EPedidoConfigTipoCobranca.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.DESCRICAO.addRestriction(subQuery, filtro);
			}

			if (EPedidoConfigTipoCobranca.SGLTIPOCOBRANCA.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.SGLTIPOCOBRANCA.addRestriction(subQuery, filtro);
			}

			if (EPedidoConfigTipoCobranca.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}

			// IDNPADRAO counts only in a default search. It sets executarBuscaPadrao whatever the
			// restriction call returns, but a false executarBusca still makes getQuery return
			// null.
			if (padrao) {
				if (EPedidoConfigTipoCobranca.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigTipoCobranca.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					executarBuscaPadrao = true;
				}
			}

			if (EPedidoConfigTipoCobranca.IDNREQUERBANCO.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.IDNREQUERBANCO.addIdnRestriction(subQuery, filtro);
			}

			if (EPedidoConfigTipoCobranca.IDNDISPPRIMEIROPEDIDO.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.IDNDISPPRIMEIROPEDIDO.addIdnRestriction(subQuery,
				                filtro);
			}

			if (EPedidoConfigTipoCobranca.IDNREEMBOLSAVEL.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.IDNREEMBOLSAVEL.addIdnRestriction(subQuery, filtro);
			}

			if (EPedidoConfigTipoCobranca.IDNVALIDAVALORLIMITE.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.IDNVALIDAVALORLIMITE.addIdnRestriction(subQuery,
				                filtro);
			}

			if (EPedidoConfigTipoCobranca.IDNPERMITEALTERARREEMBOLSO.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.IDNPERMITEALTERARREEMBOLSO.addIdnRestriction(subQuery,
				                filtro);
			}

			if (EPedidoConfigTipoCobranca.VALORMINIMO.equalsIgnoreCase(field)) {
				executarBusca =
				        EPedidoConfigTipoCobranca.VALORMINIMO.addRestriction(subQuery, filtro);
			}
		}
	}

	/**
	 * Same shape as the TipoCobranca builder, but over LocalTipoCobranca. Each inner subquery
	 * projects tipoCobranca, and queryPrincipal restricts tipoCobranca.idTipoCobranca to it.
	 * adicionarNiveis then projects tipoCobranca on the result.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoCobrancaQueryBuilder(
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao,
	        final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal =
		        new QueryBuilder<IQueryBuilder>(LocalTipoCobranca.class, vinculo.getGroupType());
		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			final QueryBuilder<IQueryBuilder> subQuery =
			        new QueryBuilder<IQueryBuilder>(LocalTipoCobranca.class,
			                tipoFiltro.getGroupType());

			subQuery.addProjection("tipoCobranca");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// If an earlier link or filter already set executarBusca to false, the body never
			// runs, the subquery stays empty, and it is not added.
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				final String field = filtro.getFieldName();

				// Most fields here pass a header value read from cabecalhoLogic (logged user,
				// professional user, sales branch, local, client, segment) along with the filter
				// to the restriction method.
				if (EPedidoConfigLocalTipoCobranca.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigLocalTipoCobranca.IDUSUARIOLOGADO.addRestriction(subQuery,
					                filtro, cabecalhoLogic.getIdUsuarioLogado());
				}

				if (EPedidoConfigLocalTipoCobranca.IDUSUARIOPROFISSIONAL
				        .equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigLocalTipoCobranca.IDUSUARIOPROFISSIONAL.addRestriction(
					                subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}

				if (EPedidoConfigLocalTipoCobranca.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigLocalTipoCobranca.LOCALFILIAL_IDLOCAL.addRestriction(
					                subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}

				if (EPedidoConfigLocalTipoCobranca.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigLocalTipoCobranca.LOCAL_IDLOCAL.addRestriction(subQuery,
					                filtro, cabecalhoLogic.getIdLocal());
				}

				if (EPedidoConfigLocalTipoCobranca.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigLocalTipoCobranca.PARCEIRO_IDPARCEIRO.addRestriction(
					                subQuery, filtro, cabecalhoLogic.getIdCliente());
				}

				if (EPedidoConfigLocalTipoCobranca.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigLocalTipoCobranca.SEGMENTO_IDSEGMENTO.addRestriction(
					                subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				// Only a default search reads IDNPADRAO here. Meeting it marks the default search
				// as runnable, as in adicionarFiltros.
				if (padrao) {
					if (EPedidoConfigLocalTipoCobranca.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca =
						        EPedidoConfigLocalTipoCobranca.IDNPADRAO.addIdnRestriction(
						                subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}

			// A filter type whose fields all go unmatched leaves the subquery empty, so it is
			// skipped rather than added as an in restriction.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoCobranca.idTipoCobranca", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Builds the TipoCobraCondPagamento link the same way. The payment-condition field is compared
	 * with cabecalhoLogic.getIdCondicaoPagamento(), and IDNATIVO uses the filter's own value.
	 */
	private QueryBuilder<IQueryBuilder> getTipoCobraCondPagamentoQueryBuilder(
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao,
	        final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal =
		        new QueryBuilder<IQueryBuilder>(TipoCobraCondPagamento.class, vinculo.getGroupType());
		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			final QueryBuilder<IQueryBuilder> subQuery =
			        new QueryBuilder<IQueryBuilder>(TipoCobraCondPagamento.class,
			                tipoFiltro.getGroupType());

			subQuery.addProjection("tipoCobranca");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				final String field = filtro.getFieldName();

				if (EPedidoConfigTipoCobraCondPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO
				        .equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigTipoCobraCondPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO
					                .addRestriction(subQuery, filtro,
					                        cabecalhoLogic.getIdCondicaoPagamento());
				}

				if (EPedidoConfigTipoCobraCondPagamento.IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigTipoCobraCondPagamento.IDNATIVO.addIdnRestriction(subQuery,
					                filtro);
				}

				if (padrao) {
					if (EPedidoConfigLocalTipoCobranca.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca =
						        EPedidoConfigTipoCobraCondPagamento.IDNPADRAO.addIdnRestriction(
						                subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoCobranca.idTipoCobranca", subQuery);
			}
		}

		// Null when no filter type added a restriction, so adicionarNiveis leaves the outer query
		// unchanged for this link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the OperacaoTipoCobranca link with the same group-per-filter-type shape. Id fields
	 * take header values from cabecalhoLogic (tipo de cobrança, segment, operation), while the
	 * sigla, IDNATIVO and amount fields use only the filter.
	 */
	private QueryBuilder<IQueryBuilder> getOperacaoTipoCobrancaQueryBuilder(
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao,
	        final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal =
		        new QueryBuilder<IQueryBuilder>(OperacaoTipoCobranca.class, vinculo.getGroupType());
		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			final QueryBuilder<IQueryBuilder> subQuery =
			        new QueryBuilder<IQueryBuilder>(OperacaoTipoCobranca.class,
			                tipoFiltro.getGroupType());

			subQuery.addProjection("tipoCobranca");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				final String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA
				        .equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA
					                .addRestriction(subQuery, filtro,
					                        cabecalhoLogic.getIdTipoCobranca());
				}

				if (EPedidoConfigOperacaoTipoCobranca.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.SEGMENTO_IDSEGMENTO.addRestriction(
					                subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDOPERACAO.addRestriction(
					                subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}

				// The sigla restrictions receive no header value, so the value they match comes
				// from the filter alone.
				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLOPERACAO.addRestriction(
					                subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLTIPOOPERACAO
				        .equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLTIPOOPERACAO
					                .addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDNATIVO.addIdnRestriction(
					                subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.VALOR.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.VALOR.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.VALORMINIMO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.VALORMINIMO.addRestriction(subQuery,
					                filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.VALORMAXIMO.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.VALORMAXIMO.addRestriction(subQuery,
					                filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.PERCENTUALBASECALCULO
				        .equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.PERCENTUALBASECALCULO.addRestriction(
					                subQuery, filtro);
				}

				// Both validity fields take the current date from DateUtil.newDate(), read again
				// for each such filter, instead of a header value.
				if (EPedidoConfigOperacaoTipoCobranca.VIGENCIA.equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.VIGENCIA.vigencia(subQuery,
					                DateUtil.newDate());
				}

				if (EPedidoConfigOperacaoTipoCobranca.VIGENCIAOUSEMVIGENCIA
				        .equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigOperacaoTipoCobranca.VIGENCIAOUSEMVIGENCIA.vigencia(
					                subQuery, DateUtil.newDate());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoCobranca.idTipoCobranca", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Builds the TipoPedidoTipoCobranca link. Only the order-type field is recognised; it is
	 * compared with cabecalhoLogic.getIdTipoPedido(). A filter type holding only other fields
	 * leaves its subquery empty, so it contributes no in restriction.
	 */
	private QueryBuilder<IQueryBuilder> getTipoPedidoTipoCobrancaQueryBuilder(
	        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao,
	        final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal =
		        new QueryBuilder<IQueryBuilder>(TipoPedidoTipoCobranca.class, vinculo.getGroupType());
		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			final QueryBuilder<IQueryBuilder> subQuery =
			        new QueryBuilder<IQueryBuilder>(TipoPedidoTipoCobranca.class,
			                tipoFiltro.getGroupType());

			subQuery.addProjection("tipoCobranca");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				final String field = filtro.getFieldName();

				if (EPedidoConfigTipoPedidoTipoCobranca.TIPOPEDIDO_IDTIPOPEDIDO
				        .equalsIgnoreCase(field)) {
					executarBusca =
					        EPedidoConfigTipoPedidoTipoCobranca.TIPOPEDIDO_IDTIPOPEDIDO
					                .addRestriction(subQuery, filtro,
					                        cabecalhoLogic.getIdTipoPedido());
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoCobranca.idTipoCobranca", subQuery);
			}
		}

		// Returns null when no filter type matched the order-type field, which adicionarNiveis
		// treats as no restriction for this link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}
}
