/*
 * Builds the QueryBuilder over TipoEstoque that lists stock types for the order configurator, and
 * reports which screen fields act as level filters. getQuery starts from an AND query, optionally
 * adds one level's restrictions through adicionarNiveis, then applies the direct filters.
 * adicionarNiveis turns each link into an IN or NOT IN subquery on TipoEstoque or
 * LocalTipoEstoque. The executarBusca field is shared by getQuery, adicionarFiltros and
 * getLocalTipoEstoqueQueryBuilder; a restriction that returns false stops the remaining filters
 * and makes getQuery return null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoestoque.EPedidoConfigTipoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tipoestoque.EPedidoConfigProdutoLocalTipoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigBuscaProdutoTipoEstoqueQuery implements IPedidoConfigBuscaProdutoTipoEstoqueQuery {

	/**
	 * Reset to true at the start of every getQuery call and overwritten by each matched filter's
	 * addRestriction result, so its value only means something during one build.
	 */
	private boolean executarBusca;

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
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
		return getQuery(filtroBusca, cabecalhoLogic, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, buscaPorNivel, ordemNivel);
	}

	public QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// Must come before any filter is added, because adicionarFiltros and the LocalTipoEstoque
		// builder only keep looping while this is true.
		executarBusca = true;

		QueryBuilder<IQueryBuilder> query = new QueryBuilder(TipoEstoque.class, IRestriction.AND);
		if(buscaPorNivel){
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// With the OR group type, the level restrictions go into a distinct subquery matched by
			// idTipoEstoque instead of being added directly to the main query.
			if(IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(TipoEstoque.class, IRestriction.OR);
				subQuery.setDistinct(true);
				// The subquery is attached before it is filled; adicionarNiveis then adds its
				// restrictions under the OR group.
				query.in("idTipoEstoque", subQuery);
				adicionarNiveis(cabecalhoLogic, subQuery, nivel);
			}
			else {
				adicionarNiveis(cabecalhoLogic, query, nivel);
			}
		}
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();

		adicionarFiltros(filtroList, query);
		// Any filter that reported false discards the whole query. Callers receive null rather
		// than a partly restricted builder.
		if(!executarBusca) {
			query = null;
		}
		return query;
	}

	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		// Each link is handled independently by its entity name; names other than TipoEstoque and
		// LocalTipoEstoque add nothing.
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			QueryBuilder<IQueryBuilder> subQuery = null;
			if(nomeEntidadeVinculo.equalsIgnoreCase(TipoEstoque.class.getSimpleName())) {
				subQuery = getTipoEstoqueQueryBuilder(cabecalhoLogic, vinculo);
				// A null or restriction-free subquery is skipped, so a link with no effective
				// filters does not narrow the result.
				if(subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
					subQuery.setDistinct(true);
					if(vinculo.isNotIn()) {
						// NOT IN receives the built query object, while IN receives the builder
						// itself.
						query.not_in("idTipoEstoque", subQuery.getQueryObject());
					}
					else {						
						query.in("idTipoEstoque", subQuery);
					}
				}
			}
			else if(nomeEntidadeVinculo.equalsIgnoreCase(LocalTipoEstoque.class.getSimpleName())) {
				subQuery = getLocalTipoEstoqueQueryBuilder(cabecalhoLogic, vinculo);
				if(subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
					// Projects the tipoEstoque association so the subquery yields stock types that
					// can be matched against idTipoEstoque.
					subQuery.addProjection("tipoEstoque");
					subQuery.setDistinct(true);
					if(vinculo.isNotIn()) {
						query.not_in("idTipoEstoque", subQuery.getQueryObject());
					}
					else {						
						query.in("idTipoEstoque", subQuery);
					}
				}
			}
		}
	}

	private QueryBuilder<IQueryBuilder> getTipoEstoqueQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		// The outer builder combines the filter-type subqueries with the link's group type. Each
		// filter type gets its own subquery, grouped by that filter type's group type.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(TipoEstoque.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(TipoEstoque.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idTipoEstoque");
			subQuery.setDistinct(true);
			adicionarFiltros(filtroList, subQuery);
			// Filter types whose filters added nothing are left out rather than adding an
			// unrestricted IN.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {				
				queryPrincipal.in("idTipoEstoque", subQuery);
			}
		}
		
		// Returning null lets adicionarNiveis skip the link entirely.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		
		return queryPrincipal;
	}

	private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// Each matched field overwrites executarBusca. Once it turns false, the remaining filters
		// are not read.
		while(executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if(EPedidoConfigTipoEstoque.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoEstoque.SGLTIPOESTOQUE.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.SGLTIPOESTOQUE.addRestriction(subQuery, filtro);
			}

			if(EPedidoConfigTipoEstoque.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoEstoque.IDNDISPONIVELPARAPEDIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoEstoque.IDNDISPONIVELPARAPEDIDO.addIdnRestriction(subQuery, filtro);
			}
		}
	}

	private QueryBuilder<IQueryBuilder> getLocalTipoEstoqueQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		// Mirrors getTipoEstoqueQueryBuilder, but its filters compare against values taken from
		// the order header instead of only the filter itself.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(LocalTipoEstoque.class, vinculo.getGroupType());
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(LocalTipoEstoque.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoEstoque");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigProdutoLocalTipoEstoque.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					// The partner, local and sales-branch filters are given the header's client,
					// local and sales-branch ids.
					executarBusca = EPedidoConfigProdutoLocalTipoEstoque.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if(EPedidoConfigProdutoLocalTipoEstoque.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoLocalTipoEstoque.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if(EPedidoConfigProdutoLocalTipoEstoque.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoLocalTipoEstoque.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
			}
			
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {				
				// Matches on the nested tipoEstoque.idTipoEstoque path because this builder is
				// rooted at LocalTipoEstoque.
				queryPrincipal.in("tipoEstoque.idTipoEstoque", subQuery);
			}
		}
		
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		
		return queryPrincipal;
	}

}
