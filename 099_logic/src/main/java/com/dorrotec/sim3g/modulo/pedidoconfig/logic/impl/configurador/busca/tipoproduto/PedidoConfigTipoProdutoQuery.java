/*
 * Builds the query-builder trees that select TipoProduto records for the order configurator, and
 * maps level filter field names to the screen sections they refresh. getQuery starts from a
 * TipoProduto query with AND restrictions, optionally adds level links through adicionarNiveis,
 * then applies direct filters through adicionarFiltros. Each link entity (local, operation,
 * segment, price table, user, or TipoProduto itself) gets its own builder method, which nests one
 * subquery per filter type and returns null when nothing was restricted. Two instance flags, reset
 * at the start of getQuery, are shared by all these methods and decide whether the finished query
 * is returned or replaced by null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTipoProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.SegmentoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigLocalTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigOperacaoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigSegmentoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigTabelaPrecoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigUsuarioTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigTipoProdutoQuery implements IPedidoConfigTipoProdutoQuery {

	/**
	 * Cleared as soon as any addRestriction or addIdnRestriction call returns false; from then on
	 * every filter loop stops early, and getQuery returns null instead of the query.
	 */
	private boolean executarBusca;
	/**
	 * Set to true only in the IDNPADRAO branch of getUsuarioTipoProdutoQueryBuilder. getQuery sets
	 * it back to false at the start of each call.
	 */
	private boolean executarBuscaPadrao;
	
	/**
	 * Converts each level filter field name through EAtualizarTela.get, skipping names that map to
	 * null. Duplicates collapse in the HashSet, and an empty filter list yields an empty set.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// A LOCAL_IDLOCAL filter also marks PARCEIRO_IDPARCEIRO for refresh. For fields
				// [LOCAL_IDLOCAL, LOCAL_IDLOCAL] the result is {PARCEIRO_IDPARCEIRO,
				// LOCAL_IDLOCAL}.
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
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel,
			long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel,
			long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}
	
	/**
	 * Shared by the list and default searches, which differ only in padrao. The level with order
	 * ordemNivel is read only when buscaPorNivel is true, and direct filters are always added
	 * last. Returns null when any restriction call rejected its filter, or, for the default
	 * search, when no IDNPADRAO filter was applied.
	 */
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel,
			long ordemNivel) {
		
		// Both flags are instance fields, so they must be reset here, or a failure or IDNPADRAO
		// hit from an earlier call would carry into this one.
		executarBusca = true;
		executarBuscaPadrao = false;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoProduto.class, IRestriction.AND);
		if (buscaPorNivel) {
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// For the OR group type the level links are applied inside a separate distinct TipoProduto
			// subquery, and the outer query keeps only ids found in it. Any other group type puts
			// the link restrictions straight on the outer query.
			if (IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoProduto.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idTipoProduto", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}
		// If a level link already cleared executarBusca, adicionarFiltros adds nothing here,
		// because its loop checks the flag before each filter.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(cabecalhoLogic, filtroList, query);
		// executarBuscaPadrao can only become true inside adicionarNiveis, so getQueryPadrao with
		// buscaPorNivel false always ends in the null branch below.
		if (!executarBusca){
			query = null;
		} else if (padrao){
			// the default search only runs when an IDNPADRAO filter was applied
			if (!executarBuscaPadrao) {
				query = null;
			}
		}
		return query;
	}

	/**
	 * Applies the TipoProduto fields IDNATIVO, DESCRICAO and SGLTIPOPRODUTO to the given builder
	 * and ignores any other field name. This method serves both the outer query and the
	 * per-filter-type subqueries of getTipoProdutoQueryBuilder.
	 */
	private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// The flag is read before every filter, so the first rejected filter stops the rest of
		// this list and every later loop in the same getQuery call.
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro =  iterator.next();
			
			String field = filtro.getFieldName();
			
			// Each matching branch overwrites executarBusca with the restriction call's result, so
			// a true from a later filter does not undo an earlier false; the loop has already
			// stopped by then.
			if(EPedidoConfigTipoProduto.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoProduto.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoProduto.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoProduto.DESCRICAO.addRestriction(subQuery, filtro);
			}
			
			if(EPedidoConfigTipoProduto.SGLTIPOPRODUTO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipoProduto.SGLTIPOPRODUTO.addRestriction(subQuery, filtro);
			}
		}
	}

	/**
	 * For each link of the level, builds a subquery on the linked entity and restricts
	 * idTipoProduto of the target query to it, as IN or NOT IN according to vinculo.isNotIn. A
	 * link whose entity name matches none of the handled classes adds nothing.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo =  nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			QueryBuilder<IQueryBuilder> subQuery = null;
			// The TipoProduto link gets no projection here, unlike the other entities below, which
			// project tipoProduto. NOT IN receives the query object, while IN receives the builder
			// itself.
			if (nomeEntidadeVinculo.equalsIgnoreCase(TipoProduto.class.getSimpleName())) {
				subQuery = getTipoProdutoQueryBuilder(cabecalhoLogic, vinculo);
				if (subQuery != null) {
					subQuery.setDistinct(true);
					if (vinculo.isNotIn()) {
						query.not_in("idTipoProduto", subQuery.getQueryObject());
					} else {
						query.in("idTipoProduto", subQuery);
					}
					// Skips the generic handling below once the link has been attached. When
					// getTipoProdutoQueryBuilder returns null, control falls through, no other
					// entity name matches, subQuery stays null and the link adds nothing.
					continue;
				}
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase(LocalTipoProduto.class.getSimpleName())){
				subQuery = getLocalTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase(OperacaoTipoProduto.class.getSimpleName())){
				subQuery = getOperacaoTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase(SegmentoTipoProduto.class.getSimpleName())){
				subQuery = getSegmentoTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase(TabelaPrecoTipoProduto.class.getSimpleName())){
				subQuery = getTabelaPrecoTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase(UsuarioTipoProduto.class.getSimpleName())){
				subQuery = getUsuarioTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (subQuery != null) {
				// Builder methods already return null when their group is empty, so this check is
				// a second guard before the tipoProduto projection is added and the subquery is
				// attached.
				if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
					subQuery.addProjection("tipoProduto");
					subQuery.setDistinct(true);
					if (vinculo.isNotIn()) {
						query.not_in("idTipoProduto", subQuery.getQueryObject());
					} else {
						query.in("idTipoProduto", subQuery);
					}
				}
			}
		}
	}

	/**
	 * Groups the link's filter types with the link's group type. Each filter type becomes a
	 * distinct idTipoProduto subquery whose filters are joined by that type's own group type. For
	 * filter types 1 (DESCRICAO) and 2 (no recognised field), only type 1 adds an IN restriction,
	 * so a non-null builder with one restriction is returned.
	 */
	private QueryBuilder<IQueryBuilder> getTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoProduto.class, vinculo.getGroupType());
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idTipoProduto");
			subQuery.setDistinct(true);
			
			adicionarFiltros(cabecalhoLogic, filtroList, subQuery);
			
			// A filter type whose fields all went unrecognised, or whose loop was cut short by a
			// cleared flag, leaves the subquery empty, and it is not attached.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idTipoProduto", subQuery);
			}
		}
		// Null tells adicionarNiveis that this link restricts nothing, so the outer query is left
		// unchanged for it.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Same nesting as the other link builders: each filter type becomes a distinct
	 * LocalTipoProduto subquery projecting tipoProduto, matched on tipoProduto.idTipoProduto.
	 * Partner and local filters receive the client and local ids from cabecalhoLogic as their
	 * extra argument.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalTipoProduto.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoProduto");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// The loop also stops on a flag cleared by an earlier link or filter type, so later
			// filter types may stay empty and be dropped at the check below.
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro =  iterator.next();
				
				String field = filtro.getFieldName();
				
				if(EPedidoConfigLocalTipoProduto.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoProduto.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if(EPedidoConfigLocalTipoProduto.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoProduto.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
			}
			
			// Only filter types that produced at least one restriction join the link's group, so
			// an OR group is never widened by an empty subquery.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoProduto.idTipoProduto", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Builds the OperacaoTipoProduto link from validity, value, minimum and maximum value filters,
	 * plus an operation filter that receives the operation id from cabecalhoLogic. Returns null
	 * when no filter type produced a restriction.
	 */
	private QueryBuilder<IQueryBuilder> getOperacaoTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTipoProduto.class, vinculo.getGroupType());
		
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoProduto");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro =  iterator.next();
				
				String field = filtro.getFieldName();
				
				if(EPedidoConfigOperacaoTipoProduto.VIGENCIA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoTipoProduto.VIGENCIA.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoProduto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoTipoProduto.VIGENCIAOUSEMVIGENCIA.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoProduto.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoTipoProduto.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if(EPedidoConfigOperacaoTipoProduto.VALOR.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoTipoProduto.VALOR.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoProduto.VALORMINIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoTipoProduto.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoProduto.VALORMAXIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoTipoProduto.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoProduto.idTipoProduto", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Builds the SegmentoTipoProduto link. Only SEGMENTO_IDSEGMENTO is recognised, and it receives
	 * the segment id from cabecalhoLogic; any other field leaves the subquery empty.
	 */
	private QueryBuilder<IQueryBuilder> getSegmentoTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(SegmentoTipoProduto.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(SegmentoTipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoProduto");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro =  iterator.next();
				
				String field = filtro.getFieldName();
				
				if(EPedidoConfigSegmentoTipoProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigSegmentoTipoProduto.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoProduto.idTipoProduto", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Builds the TabelaPrecoTipoProduto link. Only TABELAPRECO_IDTABELAPRECO is recognised, and it
	 * receives the price table id from cabecalhoLogic; null is returned when no filter type
	 * restricted anything.
	 */
	private QueryBuilder<IQueryBuilder> getTabelaPrecoTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TabelaPrecoTipoProduto.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoTipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoProduto");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro =  iterator.next();
				
				String field = filtro.getFieldName();
				
				if(EPedidoConfigTabelaPrecoTipoProduto.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTabelaPrecoTipoProduto.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
				}
			}
			
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("tipoProduto.idTipoProduto", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Builds the UsuarioTipoProduto link from logged-in user and professional user filters, whose
	 * ids come from cabecalhoLogic. It is the only place that can set executarBuscaPadrao.
	 */
	private QueryBuilder<IQueryBuilder> getUsuarioTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(UsuarioTipoProduto.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(UsuarioTipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoProduto");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro =  iterator.next();
				
				String field = filtro.getFieldName();
				
				if(EPedidoConfigUsuarioTipoProduto.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioTipoProduto.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if(EPedidoConfigUsuarioTipoProduto.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioTipoProduto.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				// IDNPADRAO is honoured only for the default search; in a list search the field
				// matches nothing and is skipped. The padrao flag is set even when
				// addIdnRestriction returns false, but the cleared executarBusca still makes
				// getQuery return null.
				if (padrao && EPedidoConfigUsuarioTipoProduto.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioTipoProduto.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					executarBuscaPadrao = true;
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				
				queryPrincipal.in("tipoProduto.idTipoProduto", subQuery);
			}
		}
		// An empty group can happen even after IDNPADRAO set the padrao flag, if that restriction
		// added nothing, so the default query may run without a user link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}
	
	
}
