/*
 * Builds a QueryBuilder over LimiteCredito from the order configuration. getQueryList starts an
 * AND query and, for a level search, adds that level's links. It then appends the direct filters.
 * Each link becomes an IN or NOT IN on idLimiteCredito against a subquery built from LimiteCredito
 * or TipoLimiteCredito filter groups, and each group is itself a distinct IN subquery. Filter
 * values come from the order header through cabecalhoLogic. The executarBusca field is shared by
 * all the helpers during one call: a restriction that returns false stops further filters from
 * being added and makes getQueryList return null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.resumo.limitecredito.EPedidoConfigLimiteCredito;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.resumo.limitecredito.EPedidoConfigTipoLimiteCredito;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigLimiteCreditoQuery implements IPedidoConfigLimiteCreditoQuery {

	/**
	 * Set to true at the start of each getQueryList call, and overwritten with each restriction
	 * helper's result; false halts the filter loops and nulls the returned query.
	 */
	private boolean executarBusca;

	public PedidoConfigLimiteCreditoQuery() {
	}

	@Override
	@SuppressWarnings("unchecked")
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel,
			long ordemNivel) {
		// The reset is needed because one instance is reused for every level query, so a false
		// left over from an earlier call would otherwise suppress this one.
		this.executarBusca = true;

		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(LimiteCredito.class, IRestriction.AND);

		// Without a level search, ordemNivel is ignored and only the direct filters below restrict
		// the query.
		if (buscaPorNivel) {
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);

			// With the OR group type, the level's links go into a distinct subquery matched on
			// idLimiteCredito instead of onto the main query.
			if (IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LimiteCredito.class, IRestriction.OR);
				subQuery.setDistinct(true);

				query.in("idLimiteCredito", subQuery);

				adicionarNiveis(cabecalhoLogic, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, query, nivel);
			}
		}

		// The direct filters always go onto the outer AND query, so in a level search they narrow
		// every level alike.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(cabecalhoLogic, filtroList, query);

		// A filter reported that no search should run, and the caller skips the query when it
		// receives null.
		if (!executarBusca) {
			query = null;
		}

		return query;
	}

	/**
	 * Links are taken in the set's order and dispatched by entity name, compared
	 * case-insensitively; links naming any other entity add nothing.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			QueryBuilder<IQueryBuilder> subQuery;
			if (nomeEntidadeVinculo.equalsIgnoreCase("LimiteCredito")) {
				subQuery = getLimiteCreditoQueryBuilder(cabecalhoLogic, vinculo);

				// A subquery without restrictions is skipped, so a link with no usable filters
				// leaves the query unchanged.
				if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
					subQuery.setDistinct(true);

					// The link's isNotIn flag chooses between excluding and requiring the matching
					// ids.
					if (vinculo.isNotIn()) {
						query.not_in("idLimiteCredito", subQuery.getQueryObject());
					} else {
						query.in("idLimiteCredito", subQuery);
					}
				}
			} else if (nomeEntidadeVinculo.equalsIgnoreCase("TipoLimiteCredito")) {
				subQuery = getTipoLimiteCreditoQueryBuilder(vinculo);

				if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
					subQuery.setDistinct(true);

					if (vinculo.isNotIn()) {
						query.not_in("idLimiteCredito", subQuery.getQueryObject());
					} else {
						query.in("idLimiteCredito", subQuery);
					}
				}
			}
		}
	}

	/**
	 * The link's group type joins its filter groups, and each group's own group type joins that
	 * group's filters. For example, an OR link with group 1 on partner and group 2 on local gives
	 * idLimiteCredito IN (group 1) OR idLimiteCredito IN (group 2).
	 */
	private QueryBuilder<IQueryBuilder> getLimiteCreditoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LimiteCredito.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LimiteCredito.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idLimiteCredito");
			subQuery.setDistinct(true);

			adicionarFiltros(cabecalhoLogic, filtroList, subQuery);

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idLimiteCredito", subQuery);
			}
		}

		// A null return tells adicionarNiveis to skip this link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Field names are matched case-insensitively against the known LimiteCredito fields, and
	 * unknown names are ignored. PARCEIRO_IDPARCEIRO uses the header client id,
	 * LOCALFILIAL_IDLOCAL uses the sales branch, and VIGENCIA uses the current date rather than a
	 * filter value. The target may be the main query or a group subquery.
	 */
	private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// executarBusca is checked before each filter, so once one restriction returns false the
		// remaining filters are not added.
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();

			if (EPedidoConfigLimiteCredito.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLimiteCredito.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
			}

			if (EPedidoConfigLimiteCredito.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLimiteCredito.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
			}

			if (EPedidoConfigLimiteCredito.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLimiteCredito.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
			}

			if (EPedidoConfigLimiteCredito.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLimiteCredito.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
			}

			if (EPedidoConfigLimiteCredito.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLimiteCredito.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
			}

			if (EPedidoConfigLimiteCredito.VIGENCIA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLimiteCredito.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
			}
		}
	}

	/**
	 * This mirrors getLimiteCreditoQueryBuilder over TipoLimiteCredito, projecting
	 * idTipoLimiteCredito. Its filters take values from the filter configuration only, not from
	 * the order header.
	 */
	private QueryBuilder<IQueryBuilder> getTipoLimiteCreditoQueryBuilder(WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoLimiteCredito.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoLimiteCredito.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idTipoLimiteCredito");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigTipoLimiteCredito.IDNATIVO.equalsIgnoreCase(field)) {
					// IDNATIVO uses addIdnRestriction, whereas the other fields use
					// addRestriction.
					executarBusca = EPedidoConfigTipoLimiteCredito.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigTipoLimiteCredito.SGLTIPOLIMITECREDITO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTipoLimiteCredito.SGLTIPOLIMITECREDITO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigTipoLimiteCredito.CODIGO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTipoLimiteCredito.CODIGO.addRestriction(subQuery, filtro);
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idTipoLimiteCredito", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}
}
