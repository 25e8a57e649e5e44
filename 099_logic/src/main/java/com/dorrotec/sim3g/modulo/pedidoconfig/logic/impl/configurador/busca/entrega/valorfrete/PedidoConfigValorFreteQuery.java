package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.entrega.EPedidoConfigFrete;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigValorFreteQuery implements IPedidoConfigValorFreteQuery {

	/**
	 * Reset to true at the start of each getQuery call and overwritten by each restriction helper.
	 * Once it is false, the remaining filters are skipped and getQuery returns null.
	 */
	private boolean executarBusca;
	private boolean executarBuscaPadrao;
	private IPedidoConfigEntregaLogic entregaLogic;

	public PedidoConfigValorFreteQuery(IPedidoConfigEntregaLogic entregaLogic) {
		this.entregaLogic = entregaLogic;
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		// Maps each level filter field name to an EAtualizarTela and skips names that map to
		// nothing. A LOCAL_IDLOCAL entry also adds PARCEIRO_IDPARCEIRO. For example, filters named
		// for LOCAL_IDLOCAL plus one unknown name give {LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO}.
		Set<EAtualizarTela> retorno = new HashSet<>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if(eAtualizarTela != null) {
				if(EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}

	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
		// The instance is reused across calls, so the flag must be cleared before any filter is
		// evaluated.
		executarBusca = true;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Frete.class, IRestriction.AND);
		if(buscaPorNivel) {
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// For the OR group type, the level restrictions go into a separate distinct subquery that
			// is joined by idFrete. This keeps them grouped apart from the direct filters added
			// below.
			if(IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Frete.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idFrete", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		// Direct filters always go on the outer query, even when the level restrictions sit in an
		// OR subquery.
		adicionarFiltros(filtroList, query, cabecalhoLogic);

		// A null result means no search should run. For the default query, executarBuscaPadrao
		// must also be true.
		if(!executarBusca) {
			query = null;
		} else if(padrao && !executarBuscaPadrao) {
			query = null;
		}
		return query;
	}

	/**
	 * Only links whose entity name matches Frete, ignoring case, contribute. Each link becomes an
	 * idFrete IN or NOT IN against a distinct projection subquery. A link that yields no
	 * restrictions is dropped, so it neither widens nor narrows the result.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			if(vinculo.getNomeEntidadeVinculo().equalsIgnoreCase(Frete.class.getSimpleName())) {
				QueryBuilder<IQueryBuilder> subQuery = getFreteQueryBuilder(cabecalhoLogic, padrao, vinculo);
				if(subQuery != null) {
					subQuery.setDistinct(true);
					subQuery.addProjection("idFrete");
					if(vinculo.isNotIn()) {
						query.not_in("idFrete", subQuery.getQueryObject());
					} else {
						query.in("idFrete", subQuery);
					}
				}
			}
		}
	}

	/**
	 * Builds one distinct idFrete subquery per filter type, grouped by that type's group type, and
	 * combines them under the link's group type. Returns null when no filter type produced a
	 * restriction. For example, with two filter types where only one holds a recognised field, the
	 * result has a single IN clause.
	 */
	private QueryBuilder<IQueryBuilder> getFreteQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Frete.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Frete.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idFrete");
			subQuery.setDistinct(true);

			adicionarFiltros(filtroList, subQuery, cabecalhoLogic);

			// The subquery can stay empty when its fields are unrecognised or when an earlier
			// filter set executarBusca to false. Adding it anyway would create an empty IN clause.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idFrete", subQuery);
			}
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Shared by the direct filters and the per-type subqueries. The loop stops as soon as a helper
	 * returns false, and because the flag is an instance field, later calls in the same getQuery
	 * also add nothing. Field names matching none of the three EPedidoConfigFrete constants add no
	 * restriction.
	 */
	private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery, IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if(EPedidoConfigFrete.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigFrete.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigFrete.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
				// The local restriction takes its value from the header logic's current local id.
				executarBusca = EPedidoConfigFrete.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
			}
			// This filter is ignored when no delivery logic was supplied, which is the case for
			// the single-argument logic constructor.
			if(EPedidoConfigFrete.PARCEIRO_TRANSPORTADOR.equalsIgnoreCase(field) && entregaLogic != null) {
				executarBusca = EPedidoConfigFrete.PARCEIRO_TRANSPORTADOR.addRestriction(subQuery, filtro, entregaLogic.getParceiroTransportadorLogic().getIdParceiro());
			}
		}
	}
}
