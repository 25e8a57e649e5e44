/*
 * Builds a query over Local that restricts which records may serve as the order's filial venda,
 * and reports which screen fields the level filters depend on. getQueryList and getQueryPadrao
 * both call getQuery, which starts an AND query over Local, optionally applies one configured
 * level through adicionarNiveis, and then applies the direct filters. adicionarNiveis picks a
 * per-entity builder for each link of the level by entity name. Each builder returns a subquery of
 * Local ids, or null, which is tied to the root query on idLocal with in or not_in. Two instance
 * flags are shared by all these methods for one build: any restriction method that returns false
 * stops further filtering and makes getQuery return null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalFiliaVenda;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalFilial;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalTipoLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigOperacaoLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigParceiroLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigLocalTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioFilial;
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
 * Per-build state lives in the two fields, so builds on one instance must run one after another,
 * never overlapping; getQuery resets both flags when it starts.
 */
public class PedidoConfigFilialVendaQuery implements IPedidoConfigFilialVendaQuery {
	
	/**
	 * Cleared as soon as any restriction method returns false. Every filter loop in the class
	 * checks it before each filter, so one failure stops all later filtering across levels, links
	 * and direct filters, and getQuery then returns null.
	 */
	private boolean executarBusca;
	
	/**
	 * Set to true only by the IDNPADRAO branches, which run only while building a padrao query.
	 * getQuery resets it to false at the start, and it discards a padrao query unless the flag is
	 * true.
	 */
	private boolean executarBuscaPadrao;
	
	/**
	 * Maps each level filter's field name to the refresh keys it affects. The HashSet collapses
	 * repeats, and a name EAtualizarTela.get does not resolve adds nothing unless it equals
	 * FILIAL_POR_UF_DO_CLIENTE. Example: one filter resolving to LOCAL_IDLOCAL yields both
	 * LOCAL_IDLOCAL and PARCEIRO_IDPARCEIRO.
	 */
	@SuppressWarnings("rawtypes")
	@Override	
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		
		for (WsConfigPedidoFiltro filtro : filtros) {
			String fieldName = filtro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			
			if (eAtualizarTela != null) {
				// For enum constants, compareTo returns zero only for the same constant, so a
				// LOCAL_IDLOCAL dependency also marks PARCEIRO_IDPARCEIRO.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				
				retorno.add(eAtualizarTela);
			}
			
			// Checked separately from the lookup above. This option reads the UF from the header's
			// local logic (see adicionarFiltros), so it marks LOCAL_IDLOCAL.
			if (EPedidoConfigLocal.FILIAL_POR_UF_DO_CLIENTE.equalsIgnoreCase(fieldName)) {
				retorno.add(EAtualizarTela.LOCAL_IDLOCAL);
			}
		}
		
		return retorno;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// List variant with padrao false: IDNPADRAO filters are ignored, and the result is null
		// only when a restriction method fails.
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// Padrao variant: the built query is returned only if some link applied an IDNPADRAO
		// filter during this build; otherwise the result is null.
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
		// Both flags persist on the instance from any earlier call, so they must be reset before
		// each build.
		executarBusca = true;
		executarBuscaPadrao = false;
		
		// Root query over Local whose top-level restrictions are ANDed, so the level links and the
		// direct filters must all hold.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Local.class, IRestriction.AND);
		
		if (buscaPorNivel) {
			// ordemNivel selects a single configured level; each call applies at most that one
			// level.
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			
			// For an OR level, the links go into a distinct Local subquery grouped with OR, and
			// the root requires idLocal to be in it. Matching any one link is then enough, while
			// the direct filters below still apply with AND. Example: links A and B under OR give
			// idLocal in (A or B) AND the direct filters.
			if (IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Local.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idLocal", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				// AND level: each link is added straight to the root as its own idLocal in or not
				// in restriction.
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}
		
		// Direct filters restrict the root Local query itself rather than a subquery.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
				
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		
		// This loop does not run at all if a level link already cleared executarBusca. Each
		// matching field overwrites the flag with its restriction method's result, and an unknown
		// field name leaves the flag unchanged.
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			
			if (EPedidoConfigLocalFiliaVenda.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.DESCRICAO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.OBSERVACAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.OBSERVACAO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.IDNATIVO.addIdnRestriction(query, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.DIASLIMITECONDPAGAMENTO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.DIASLIMITECONDPAGAMENTO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.VALORMINIMOPEDIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.VALORMINIMOPEDIDO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.PERCENTUALCONTRATO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.PERCENTUALCONTRATO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.LIMITESUGERIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.LIMITESUGERIDO.addRestriction(query, filtro);
			}
		}
		
		// A failed restriction anywhere discards the whole query. In padrao mode the query is also
		// discarded when no IDNPADRAO filter was applied. Example: a level with one LocalTipoLocal
		// link that filters only IDNATIVO gives a query from getQueryList but null from
		// getQueryPadrao.
		if (!executarBusca) {
			query = null;
		} else if (padrao && !executarBuscaPadrao){
			query = null;
		}
		
		return query;
	}
	
	/**
	 * Turns each link of the level into a Local-id subquery. The builder is chosen by matching the
	 * link's entity name, ignoring case, against a model class's simple name; a name that matches
	 * no class adds nothing. Each result is attached to the given query as idLocal in, or as not
	 * in when the link is negated.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			
			QueryBuilder<IQueryBuilder> subQuery = null;
			// A Local link is attached as soon as its builder returns non-null, and continue skips
			// the generic check below; that builder already returns null when it has no
			// restrictions. When it returns null, none of the later names can equal Local, so the
			// link adds nothing.
			if (nomeEntidadeVinculo.equalsIgnoreCase(Local.class.getSimpleName())) {
				subQuery = getFilialVendaQueryBuilder(cabecalhoLogic, padrao, vinculo);
				
				if (subQuery != null) {
					subQuery.setDistinct(true);
					
					if (vinculo.isNotIn()) {
						// not_in receives the built query object, while in receives the builder
						// itself.
						query.not_in("idLocal", subQuery.getQueryObject());
					} else {
						query.in("idLocal", subQuery);
					}
					
					continue;
				}
			}
			
			if (nomeEntidadeVinculo.equalsIgnoreCase(UsuarioFilial.class.getSimpleName())) {
				subQuery = getUsuarioFilialQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			
			if (nomeEntidadeVinculo.equalsIgnoreCase(LocalTipoLocal.class.getSimpleName())) {
				subQuery = getLocalTipoLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			
			if (nomeEntidadeVinculo.equalsIgnoreCase(OperacaoLocal.class.getSimpleName())) {
				subQuery = getOperacaoLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			
			if (nomeEntidadeVinculo.equalsIgnoreCase(LocalFilial.class.getSimpleName())) {
				subQuery = getLocalFilialQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			
			if (nomeEntidadeVinculo.equalsIgnoreCase(LocalTabelaPreco.class.getSimpleName())) {
				subQuery = getLocalTabelaPrecoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			
			if (nomeEntidadeVinculo.equalsIgnoreCase(ParceiroLocal.class.getSimpleName())) {
				subQuery = getParceiroLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			
			// Builders can return null, and an empty subquery is ignored as well, so a link with
			// no filters never restricts the result.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				subQuery.setDistinct(true);
				
				if (vinculo.isNotIn()) {
					query.not_in("idLocal", subQuery.getQueryObject());
				} else {
					query.in("idLocal", subQuery);
				}
			}
		}
	}

	/**
	 * Builds a Local query in which each filter type of the link becomes a distinct idLocal
	 * subquery, joined with the link's group type. A filter type that yields no restrictions is
	 * skipped and does not void the link. Returns null if no filter type contributed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<IQueryBuilder> getFilialVendaQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Local.class, vinculo.getGroupType());
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Local.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idLocal");
			subQuery.setDistinct(true);
						
			// Shares the executarBusca flag, so a failing filter here also stops the later filter
			// types and the rest of the build.
			adicionarFiltros(filtroList, subQuery, cabecalhoLogic);
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idLocal", subQuery);
			}
		}
		
		// Returning null lets adicionarNiveis drop the link. Example: a link whose filter types
		// hold only unrecognised field names yields null.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		
		return queryPrincipal;
	}

	/**
	 * Applies the Local filters of one filter type to subQuery and stops at the first restriction
	 * method that returns false.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery, IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			
			String field = filtro.getFieldName();
			
			if (EPedidoConfigLocalFiliaVenda.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.OBSERVACAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.OBSERVACAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocalFiliaVenda.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocalFiliaVenda.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			
			if (EPedidoConfigLocal.FILIAL_POR_UF_DO_CLIENTE.equalsIgnoreCase(field)) {
				// This option restricts a Cidade query by the UF from the header's local logic,
				// then requires the record's cidade.idCidade to be among that query's idCidade
				// values. If the restriction fails, nothing is attached and the build stops.
				QueryBuilder<IQueryBuilder> queryCidade = new QueryBuilder<IQueryBuilder>(Cidade.class);
				
				Identity<UnidadeFederativaEntity> idUnidadeFederativa = cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa();
				
				executarBusca = EPedidoConfigLocal.FILIAL_POR_UF_DO_CLIENTE.addRestriction(queryCidade, filtro, idUnidadeFederativa);
				
				if (executarBusca) {
					subQuery.in("cidade.idCidade", "idCidade", queryCidade);
				}
			}
		}
	}
	
	/**
	 * Returns a UsuarioFilial query projecting localFilial, with one subquery per filter type
	 * joined by the link's group type. Unlike the LocalFilial and LocalTabelaPreco builders, a
	 * single filter type with no restrictions nulls the whole link and ends the loop. Compared
	 * values come from cabecalhoLogic getters such as getIdUsuarioLogado, getIdSegmento and
	 * getIdFilialVenda.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<IQueryBuilder> getUsuarioFilialQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(UsuarioFilial.class, vinculo.getGroupType());
		queryPrincipal.addProjection("localFilial");
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(UsuarioFilial.class, tipoFiltro.getGroupType());
			subQuery.addProjection("localFilial");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				
				if (EPedidoConfigUsuarioFilial.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioFilial.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigUsuarioFilial.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioFilial.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigUsuarioFilial.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioFilial.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigUsuarioFilial.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioFilial.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				// IDNPADRAO is applied only for a padrao query. In list mode, a filter type
				// holding only IDNPADRAO produces no restrictions and so voids the whole link
				// here.
				if (padrao) {
					if (EPedidoConfigUsuarioFilial.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca = EPedidoConfigUsuarioFilial.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						// Set after the restriction call whatever its result; a failed call still
						// ends the build through executarBusca.
						executarBuscaPadrao = true;
					}
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("localFilial.idLocal", subQuery);
			} else {
				// An empty filter type drops the link entirely, even if earlier filter types
				// already added restrictions.
				queryPrincipal = null;
				break;
			}
		}
		
		return queryPrincipal;
	}
	
	/**
	 * Same shape as the UsuarioFilial builder, over LocalTipoLocal: it projects local and joins on
	 * local.idLocal. The filters are SGLTIPOLOCAL, IDNATIVO and, in padrao mode only, IDNPADRAO.
	 * An empty filter type nulls the link.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<IQueryBuilder> getLocalTipoLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalTipoLocal.class, vinculo.getGroupType());
		queryPrincipal.addProjection("local");
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTipoLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				
				if (EPedidoConfigLocalTipoLocal.SGLTIPOLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoLocal.SGLTIPOLOCAL.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigLocalTipoLocal.IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoLocal.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if (padrao) {
					if (EPedidoConfigLocalTipoLocal.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca = EPedidoConfigLocalTipoLocal.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("local.idLocal", subQuery);
			} else {
				queryPrincipal = null;
				break;
			}
		}
		
		return queryPrincipal;
	}
	
	/**
	 * Builds an OperacaoLocal query projecting localFilial, with one subquery per filter type
	 * joined on localFilial.idLocal; an empty filter type nulls the link. Most filters compare
	 * against a value from cabecalhoLogic. There is no IDNPADRAO branch, so this builder never
	 * sets executarBuscaPadrao.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<IQueryBuilder> getOperacaoLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoLocal.class, vinculo.getGroupType());
		queryPrincipal.addProjection("localFilial");
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("localFilial");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				
				if (EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				// IDUNIDADEFEDORIGEM takes its UF from getFilialVendaLogic, while
				// IDUNIDADEFEDDESTINO takes it from getLocalLogic.
				if (EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALOR.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALORMINIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALORMAXIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.CODIGO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.CODIGO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OBSERVACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OBSERVACAO.addRestriction(subQuery, filtro);
				}
				// Both vigencia options ignore the filter's own value and test against a new
				// current date taken at each match.
				if (EPedidoConfigOperacaoLocal.VIGENCIA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				// PARCEIRO is compared with the header's getIdCliente value.
				if (EPedidoConfigOperacaoLocal.PARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.PARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("localFilial.idLocal", subQuery);
			} else {
				queryPrincipal = null;
				break;
			}
		}
		
		return queryPrincipal;
	}
	
	/**
	 * Builds a distinct LocalFilial query projecting filial and joined on filial.idLocal. Empty
	 * filter types are skipped, and the link is null only when no filter type contributed, so one
	 * empty filter type does not cancel the others.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<IQueryBuilder> getLocalFilialQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalFilial.class, vinculo.getGroupType());
		queryPrincipal.addProjection("filial");
		queryPrincipal.setDistinct(true);
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalFilial.class, tipoFiltro.getGroupType());
			subQuery.addProjection("filial");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				
				if (EPedidoConfigLocalFilial.SGLTIPOFILIAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalFilial.SGLTIPOFILIAL.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigLocalFilial.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalFilial.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigLocalFilial.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalFilial.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigLocalFilial.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalFilial.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigLocalFilial.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalFilial.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigLocalFilial.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalFilial.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if (padrao) {
					if (EPedidoConfigLocalFilial.IDNPADRAO.equalsIgnoreCase(field)) {
						// As in the other builders, this marks the padrao query as valid for
						// getQuery even when it is the only restriction in the link.
						executarBusca = EPedidoConfigLocalFilial.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("filial.idLocal", subQuery);
			}
		}
		
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		
		return queryPrincipal;
	}
	
	/**
	 * Builds a LocalTabelaPreco query projecting localFilial, compared against many cabecalhoLogic
	 * values, including getIdLocalCobranca, getIdCondicaoPagamento, getIdTipoPedido and the region
	 * and UF getters of the filial venda, local and cliente logics. Empty filter types are
	 * skipped, and the link is null only if none contributed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<IQueryBuilder> getLocalTabelaPrecoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalTabelaPreco.class, vinculo.getGroupType());
		queryPrincipal.addProjection("localFilial");
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTabelaPreco.class, tipoFiltro.getGroupType());
			subQuery.addProjection("localFilial");
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				
				if (EPedidoConfigLocalTabelaPreco.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigLocalTabelaPreco.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigLocalTabelaPreco.LOCALCOBRANCA_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.LOCALCOBRANCA_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocalCobranca());
				}
				if (EPedidoConfigLocalTabelaPreco.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());	
				}
				if (EPedidoConfigLocalTabelaPreco.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
				}
				if (EPedidoConfigLocalTabelaPreco.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigLocalTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}
				if (EPedidoConfigLocalTabelaPreco.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				// LOCALFILIAL_IDREGIAO uses getIdRegiao from getFilialVendaLogic, while
				// LOCAL_IDREGIAO uses it from getLocalLogic.
				if (EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdRegiao());
				}
				if (EPedidoConfigLocalTabelaPreco.LOCAL_IDREGIAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.LOCAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdRegiao());
				}
				if (EPedidoConfigLocalTabelaPreco.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
				}
				// The origin and filial UF filters both read getFilialVendaLogic, while the
				// destination UF reads getLocalLogic, so origin and filial receive the same value.
				if (EPedidoConfigLocalTabelaPreco.UFORIGEMPEDIDO_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.UFORIGEMPEDIDO_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigLocalTabelaPreco.UFDESTINOPEDIDO_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.UFDESTINOPEDIDO_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigLocalTabelaPreco.UFFILIALPEDIDO_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTabelaPreco.UFFILIALPEDIDO_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				if (padrao) {
					if (EPedidoConfigLocalTabelaPreco.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca = EPedidoConfigLocalTabelaPreco.IDNPADRAO.addIdnRestriction(subQuery, filtro);	
						executarBuscaPadrao = true;
					}
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("localFilial.idLocal", subQuery);
			}
		}
		
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		
		return queryPrincipal;
	}
	
	/**
	 * Builds a ParceiroLocal query projecting local and joined on local.idLocal, filtered by
	 * getIdCliente, getIdLocal and getIdSegmento. An empty filter type nulls the link, and there
	 * is no IDNPADRAO branch.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<IQueryBuilder> getParceiroLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ParceiroLocal.class, vinculo.getGroupType());
		queryPrincipal.addProjection("local");
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ParceiroLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				
				if (EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigParceiroLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("local.idLocal", subQuery);
			} else {
				// Null here makes adicionarNiveis skip the link, even if earlier filter types
				// produced restrictions.
				queryPrincipal = null;
				break;
			}
		}
		
		return queryPrincipal;
	}
}
