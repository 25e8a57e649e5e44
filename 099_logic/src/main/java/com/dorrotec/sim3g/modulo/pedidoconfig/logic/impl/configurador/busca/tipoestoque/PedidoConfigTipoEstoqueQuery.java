/*
 * Builds the QueryBuilder over TipoEstoque used both to list the choices and to pick the default
 * one, combining direct filters with level rules whose links point at TipoEstoque or
 * LocalTipoEstoque. getQueryList and getQueryPadrao share getQuery, which sets the executarBusca
 * flag to true at the start. Every filter loop stores the result of addRestriction in that flag
 * and stops once it turns false, after which getQuery returns null instead of a query. Link
 * subqueries left without restrictions are dropped rather than added. getFiltrosNiveis separately
 * maps the level filter field names to EAtualizarTela values.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoestoque.EPedidoConfigLocalTipoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoestoque.EPedidoConfigTipoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigTipoEstoqueQuery implements IPedidoConfigTipoEstoqueQuery {

	/**
	 * Instance state for one getQuery call, shared by all helper methods of that call; it is set
	 * to true again at the start of each call.
	 */
	private boolean executarBusca;

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtro) {
		Set<EAtualizarTela> retorno = new HashSet<>();
		List<WsConfigPedidoFiltro> filtros = filtro.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// A local filter also brings in the partner value, and names EAtualizarTela.get
				// does not recognise are skipped; e.g. filters named for LOCAL_IDLOCAL and an
				// unknown name yield {LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO}.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}

	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic parentCabecalhoLogic, boolean filtroNiveis, long nivelAtualOrdem) {
		return getQuery(filtroBusca, parentCabecalhoLogic, filtroNiveis, nivelAtualOrdem);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic parentCabecalhoLogic, boolean filtroNiveis, long nivelAtualOrdem) {
		return getQuery(filtroBusca, parentCabecalhoLogic, filtroNiveis, nivelAtualOrdem);
	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic parentCabecalhoLogic, boolean filtroNiveis, long nivelAtualOrdem) {
		executarBusca = true;
		// The root query ANDs together the level restriction and every direct filter.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(TipoEstoque.class, IRestriction.AND);
		// Level rules apply only when filtroNiveis is set, and nivelAtualOrdem picks which level
		// of filtroBusca they come from.
		if (filtroNiveis) {
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(nivelAtualOrdem);

			// For the OR group type, level restrictions go into a distinct subquery matched by
			// idTipoEstoque IN, not onto the main query.
			if (IRestriction.OR == nivel.getGroupType()) {
				// The links are ORed inside this subquery, so matching any one link is enough,
				// while the main query still ANDs that IN with the direct filters.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(TipoEstoque.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idTipoEstoque", subQuery);

				adicionarNiveis(parentCabecalhoLogic, subQuery, nivel);
			} else {
				adicionarNiveis(parentCabecalhoLogic, query, nivel);
			}
		}

		// Adicionar Filtros
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		// Direct filters always go onto the main query; if the level stage already lowered
		// executarBusca, adicionarFiltros adds nothing.
		adicionarFiltros(filtroList, query);

		// A false result from any restriction, at the level or the direct stage, discards the
		// whole query.
		if (!executarBusca) {
			query = null;
		}
		return query;
	}

	/**
	 * Turns each link of the level, in vinculoSet order, into an IN or NOT IN on idTipoEstoque
	 * against a distinct subquery.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic parentCabecalhoLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			QueryBuilder<IQueryBuilder> subQuery = null;
			// A TipoEstoque link with a built subquery is applied and the loop moves on; if its
			// builder returns null, the later check finds subQuery still null and the link is
			// skipped.
			if (nomeEntidadeVinculo.equalsIgnoreCase(TipoEstoque.class.getSimpleName())) {
				subQuery = getTipoEstoqueQueryBuilder(parentCabecalhoLogic, vinculo);
				if (subQuery != null) {
					subQuery.setDistinct(true);
					if (vinculo.isNotIn()) {
						query.not_in("idTipoEstoque", subQuery.getQueryObject());
					} else {
						query.in("idTipoEstoque", subQuery);
					}
					continue;
				}
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase(LocalTipoEstoque.class.getSimpleName())) {
				subQuery = getLocalTipoEstoqueQueryBuilder(parentCabecalhoLogic, vinculo);
			}
			// Links naming neither entity leave subQuery null, so they add nothing.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Projecting tipoEstoque makes the LocalTipoEstoque subquery yield stock types
				// that can be compared with idTipoEstoque.
				subQuery.addProjection("tipoEstoque");
				subQuery.setDistinct(true);
				if (vinculo.isNotIn()) {
					query.not_in("idTipoEstoque", subQuery.getQueryObject());
				} else {
					query.in("idTipoEstoque", subQuery);
				}
			}
		}
	}

	/**
	 * Builds an outer TipoEstoque query combined with the link's group type and adds one IN per
	 * filter type, each against a distinct subquery projecting idTipoEstoque; e.g. two filter
	 * types under OR keep stock types matching either. Returns null when no filter type produced a
	 * restriction.
	 */
	private QueryBuilder<IQueryBuilder> getTipoEstoqueQueryBuilder(IPedidoConfigCabecalhoLogic parentCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(TipoEstoque.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(TipoEstoque.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idTipoEstoque");
			subQuery.setDistinct(true);
			// May lower executarBusca; later filter types are still visited, but their
			// adicionarFiltros loops add nothing.
			adicionarFiltros(filtroList, subQuery);

			// A filter type whose fields were all unrecognised is left out instead of adding an
			// empty IN.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idTipoEstoque", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Compares each field name, ignoring case, with the four supported EPedidoConfigTipoEstoque
	 * constants and ignores unknown names; the two IDN fields go through addIdnRestriction. A
	 * false return ends the loop before the next filter.
	 */
	private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if (EPedidoConfigTipoEstoque.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipoEstoque.SGLTIPOESTOQUE.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.SGLTIPOESTOQUE.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipoEstoque.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipoEstoque.IDNDISPONIVELPARAPEDIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.IDNDISPONIVELPARAPEDIDO.addIdnRestriction(subQuery, filtro);
			}

		}
	}

	/**
	 * Same pattern as getTipoEstoqueQueryBuilder but over LocalTipoEstoque, with the values for
	 * the partner, local and sales-branch filters taken from the header logic.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoEstoqueQueryBuilder(IPedidoConfigCabecalhoLogic parentCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(LocalTipoEstoque.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(LocalTipoEstoque.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoEstoque");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigLocalTipoEstoque.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoEstoque.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, parentCabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigLocalTipoEstoque.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoEstoque.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, parentCabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigLocalTipoEstoque.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoEstoque.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, parentCabecalhoLogic.getIdFilialVenda());
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Matches on the nested path tipoEstoque.idTipoEstoque, since this outer query is
				// over LocalTipoEstoque and not over TipoEstoque.
				queryPrincipal.in("tipoEstoque.idTipoEstoque", subQuery);
			}
		}
		// Returning null lets adicionarNiveis skip this link completely.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

}
