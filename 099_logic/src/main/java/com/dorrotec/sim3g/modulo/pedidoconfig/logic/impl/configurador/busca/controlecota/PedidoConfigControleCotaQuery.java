/*
 * Builds a ControleCota query from the search filter, the order header values and a set of product
 * ids, or returns null when any restriction helper reports that the search should not run.
 * getQueryList may first add one level's links through adicionarNiveis, which turns each link into
 * an in or not_in subquery over ControleCota or Cota built by getControleCotaQueryBuilder or
 * getCotaQueryBuilder. Then it applies the direct filters. All these methods share the
 * executarBusca field: once a helper returns false, every later filter loop stops and getQueryList
 * returns null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.controlecota;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.cota.EPedidoConfigControleCota;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.cota.EPedidoConfigCota;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigControleCotaQuery implements IPedidoConfigControleCotaQuery {

	/**
	 * Holds the result of the latest restriction helper during one getQueryList call. A false
	 * value ends every filter loop still running and makes getQueryList return null.
	 */
	private boolean executarBusca;

	@Override
	@SuppressWarnings("unchecked")
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean buscaPorNivel, long ordemNivel) {
		// The field keeps its value between calls, so without this reset a false left by an
		// earlier call would skip every filter and return null.
		executarBusca = true;

		// Top-level query on ControleCota; its restrictions are combined with AND.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(ControleCota.class, IRestriction.AND);

		if(buscaPorNivel) {
			final WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// The OR group type puts this level's conditions into a separate distinct ControleCota
			// subquery, matched by idControleCota. Other types add them directly to the main
			// query.
			if(IRestriction.OR == nivel.getGroupType()) {
				final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(ControleCota.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idControleCota", subQuery);
				adicionarNiveis(idProdutos, cabecalhoLogic, subQuery, nivel);
			}else {
				adicionarNiveis(idProdutos, cabecalhoLogic, query, nivel);
			}
		}

		final List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		// Direct filters run after the level. Because the loop checks executarBusca, a false from
		// a level subquery or from an earlier filter skips the remaining filters.
		for(final Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); executarBusca && iterator.hasNext();) {
			final WsConfigPedidoFiltro filtro = iterator.next();
			final String field = filtro.getFieldName();

			// These are separate ifs, not else-ifs, and field names are matched without regard to
			// case. A field that matches no constant adds nothing, and each matching helper gets
			// the matching header value.
			if(EPedidoConfigControleCota.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigControleCota.IDUSUARIOLOGADO.addRestriction(query, filtro, cabecalhoLogic.getIdUsuarioLogado());
			}
			if(EPedidoConfigControleCota.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigControleCota.IDUSUARIOPROFISSIONAL.addRestriction(query, filtro, cabecalhoLogic.getIdUsuarioProfissional());
			}
			if(EPedidoConfigControleCota.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
				// The product filter is applied against the whole idProdutos set rather than a
				// single header value.
				executarBusca = EPedidoConfigControleCota.PRODUTO_IDPRODUTO.addInRestriction(query, filtro, idProdutos);
			}
			if(EPedidoConfigControleCota.LOCAL_IDLOCAL.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigControleCota.LOCAL_IDLOCAL.addRestriction(query, filtro, cabecalhoLogic.getIdLocal());
			}
			if(EPedidoConfigControleCota.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigControleCota.LOCALFILIAL_IDLOCAL.addRestriction(query, filtro, cabecalhoLogic.getIdFilialVenda());
			}
			if(EPedidoConfigControleCota.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigControleCota.TABELAPRECO_IDTABELAPRECO.addRestriction(query, filtro, cabecalhoLogic.getIdTabelaPreco());
			}
			if(EPedidoConfigControleCota.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigControleCota.SEGMENTO_IDSEGMENTO.addRestriction(query, filtro, cabecalhoLogic.getIdSegmento());
			}
		}
		// A null return tells the caller not to run the search.
		if(!executarBusca) {
			query = null;
		}
		return query;
	}

	/**
	 * Walks the level's links in the order of vinculoSet and picks a builder by entity name. A
	 * name that matches neither ControleCota nor Cota is ignored.
	 */
	@SuppressWarnings("unchecked")
	private void adicionarNiveis(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel){
		final Set<Long> vinculoSet = nivel.getVinculoSet();
		for (final Long ordemVinculo : vinculoSet) {
			final WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			final String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			QueryBuilder<IQueryBuilder> subQuery;
			if (nomeEntidadeVinculo.equalsIgnoreCase(ControleCota.class.getSimpleName())) {
				subQuery = getControleCotaQueryBuilder(idProdutos, cabecalhoLogic, vinculo);
				// A null builder means the link produced no restrictions, so it adds no condition.
				if (subQuery != null) {
					subQuery.addProjection("idControleCota");
					subQuery.setDistinct(true);
					// A not-in link excludes the ControleCota ids the subquery finds instead of
					// requiring them.
					if (vinculo.isNotIn()) {
						query.not_in("idControleCota", subQuery.getQueryObject());
					} else {
						query.in("idControleCota", subQuery);
					}
				}
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase(Cota.class.getSimpleName())) {
				subQuery = getCotaQueryBuilder(idProdutos, cabecalhoLogic, vinculo);
				if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
					subQuery.addProjection("idCota");
					subQuery.setDistinct(true);
					if (vinculo.isNotIn()) {
						// Cota links restrict ControleCota through its cota field, matched against
						// the idCota values the subquery selects.
						query.not_in("cota", subQuery.getQueryObject());
					} else {
						query.in("cota", subQuery);
					}
				}
			}
		}
	}

	/**
	 * Builds, for each filter type of the link, a distinct idControleCota subquery whose filters
	 * are combined with that type's group type. Each non-empty subquery is joined with the link's
	 * group type. For example, with an OR link holding two types, where one has a logged-user
	 * filter and the other has only unknown fields, queryPrincipal ends up with a single in
	 * restriction.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getControleCotaQueryBuilder(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo){
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(ControleCota.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(final Long ordemTipoFiltro: tipoFiltroSet){
			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(ControleCota.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idControleCota");
			subQuery.setDistinct(true);

			// When executarBusca is false, this loop adds nothing more. The outer loop still
			// creates subqueries for the remaining types, but they stay empty and are skipped
			// below.
			for(final Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); executarBusca && iterator.hasNext();){
				final WsConfigPedidoFiltro filtro = iterator.next();
				final String field = filtro.getFieldName(); 

				if(EPedidoConfigControleCota.IDUSUARIOLOGADO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigControleCota.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if(EPedidoConfigControleCota.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigControleCota.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if(EPedidoConfigControleCota.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigControleCota.PRODUTO_IDPRODUTO.addInRestriction(subQuery, filtro, idProdutos);
				}
				if(EPedidoConfigControleCota.LOCAL_IDLOCAL.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigControleCota.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if(EPedidoConfigControleCota.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigControleCota.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if(EPedidoConfigControleCota.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigControleCota.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
				}
				if(EPedidoConfigControleCota.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigControleCota.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
			}
			// Skipping an empty subquery avoids adding an in condition that has no filter of its
			// own.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("idControleCota", subQuery);
			}
		}
		// Returns null when no filter type contributed a restriction, so adicionarNiveis adds
		// nothing for this link.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Follows the same steps as the ControleCota builder, but over Cota with the Cota filter
	 * fields, and the subqueries select idCota.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getCotaQueryBuilder(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo){
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(Cota.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(final Long ordemTipoFiltro: tipoFiltroSet){
			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(Cota.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idCota");
			subQuery.setDistinct(true);

			for(final Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); executarBusca && iterator.hasNext();){
				final WsConfigPedidoFiltro filtro = iterator.next();
				final String field = filtro.getFieldName();

				if(EPedidoConfigCota.IDNATIVO.equalsIgnoreCase(field)){
					// The native id filter uses its own helper, addIdnRestriction, and receives
					// only the filter, with no header value.
					executarBusca = EPedidoConfigCota.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if(EPedidoConfigCota.DESCRICAO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigCota.DESCRICAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigCota.SGLTIPOCOTA.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigCota.SGLTIPOCOTA.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigCota.VIGENCIA.equalsIgnoreCase(field)){
					// Both validity filters ignore the filter's value and use the current date, so
					// validity is judged at the moment the query is built.
					executarBusca = EPedidoConfigCota.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if(EPedidoConfigCota.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigCota.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}

			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("idCota", subQuery);
			}
		}
		// Returns null when no filter type added a restriction. adicionarNiveis also checks for an
		// empty restriction group before it uses the result.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

}
