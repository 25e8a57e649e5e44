/*
 * Builds a query over TipoPedido from a configurable filter set, and maps filter field names to
 * screen-refresh markers. getQueryList and getQueryPadrao both go through getQuery. It can first
 * apply one level's links, where each link to TipoPedido, LocalTipoPedido, OperacaoTipoPedido,
 * TipoPedCondPagamento or TipoPedidoGrupoProduto becomes a subquery matched through idTipoPedido
 * IN or NOT IN, and it then adds the direct filters. Restriction values for the linked entities
 * come from the order header logic. The instance fields executarBusca and executarBuscaPadrao
 * carry the outcome across all helpers, so one build must finish before another starts on the same
 * instance.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigTipoPedidoGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigLocalTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigOperacaoTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedCondPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedido;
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

public class PedidoConfigTipoPedidoQuery implements IPedidoConfigTipoPedidoQuery {

	/**
	 * Cleared when an addRestriction, addIdnRestriction or vigencia call returns false; from then
	 * every filter loop stops at its while guard and getQuery returns null instead of a query.
	 */
	private boolean executarBusca;
	/**
	 * Set only when a padrao build meets an IDNPADRAO filter, either directly on TipoPedido or in
	 * a LocalTipoPedido link; a padrao build that never sets it returns null. It is set even if
	 * that restriction returned false, but getQuery checks executarBusca first.
	 */
	private boolean executarBuscaPadrao;
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoQuery#getFiltrosNiveis(com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO)
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca){
		// Being a set, the result holds each marker once even when several filters share a field
		// name; an empty filter list gives an empty set.
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		@SuppressWarnings("unchecked")
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for(WsConfigPedidoFiltro wsConfigPedidoFiltro:filtros){
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			// Field names with no matching marker come back as null and are skipped.
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if(eAtualizarTela!=null){
				// Selecting a local also marks the partner for refresh, so a LOCAL_IDLOCAL filter
				// yields both PARCEIRO_IDPARCEIRO and LOCAL_IDLOCAL. compareTo returns 0 only for
				// the same constant.
				if(EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela)==0){
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoQuery#getQueryList(com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO, com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic, boolean, long)
	 */
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel){
		// List mode ignores IDNPADRAO filters, and the result is null only when a restriction
		// stops the build.
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoQuery#getQueryPadrao(com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO, com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic, boolean, long)
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel){
		// Default mode applies IDNPADRAO filters and returns the query only if at least one was
		// met. For example, direct filters CODIGO and IDNPADRAO give a query, while CODIGO alone
		// gives null.
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}
	
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel){
		// Reset on every build. A false value left from an earlier build would otherwise skip
		// every filter loop, and a true padrao flag would let a later padrao build through.
		executarBusca = true;
		executarBuscaPadrao = false;
		// Restrictions on this main query are combined with AND, covering both the link subquery
		// INs and the direct filters.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoPedido.class, IRestriction.AND);
		
		// Without level search only the direct filters restrict the query; with it, ordemNivel
		// picks which level of filtroBusca applies.
		if(buscaPorNivel){
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// For the OR group type, the level's restrictions go into a distinct TipoPedido subquery
			// built with group type OR. The main query matches it through an idTipoPedido IN. Other
			// group types add the restrictions straight to the main query.
			if(IRestriction.OR == nivel.getGroupType()){
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoPedido.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idTipoPedido", subQuery);
				// Because the links go into the OR subquery, their INs are alternatives. For
				// example, links to LocalTipoPedido and TipoPedCondPagamento match a TipoPedido
				// that satisfies either one.
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			}
			else{
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}
		
		// Direct filters are applied after the level. If a link's restriction has already cleared
		// executarBusca, the while guard in adicionarFiltros skips all of them.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(padrao, filtroList, query);
		
		// Null tells the caller not to run the search, because a restriction refused its filter
		// value.
		if(!executarBusca){
			query = null;
		}
		else if(padrao && !executarBuscaPadrao){
			query = null;
		}
		return query;
	}
	
	/**
	 * Adds one restriction to query for each link in the level, in the iteration order of the
	 * level's link set. A link whose entity name matches none of the five names adds nothing.
	 * nomeEntidadeVinculo must not be null, since equalsIgnoreCase is called on it.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel){
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for(Long ordemVinculo:vinculoSet){
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			QueryBuilder<IQueryBuilder> subQuery = null;
			// A TipoPedido link already projects idTipoPedido in its inner subqueries, so it gets
			// no extra projection and skips the shared code below. If its builder returns null,
			// none of the later name checks match either, and the link adds nothing.
			if(nomeEntidadeVinculo.equalsIgnoreCase("TipoPedido")){
				subQuery=getTipoPedidoQueryBuilder(cabecalhoLogic, padrao, vinculo);
				if(subQuery!=null){
					subQuery.setDistinct(true);
					// NOT IN receives the query object, while IN receives the builder itself; both
					// compare against idTipoPedido.
					if(vinculo.isNotIn()){
						query.not_in("idTipoPedido", subQuery.getQueryObject());
					}
					else{
						query.in("idTipoPedido", subQuery);
					}
					continue;
				}
			}
				
			if(nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoPedido")){
				subQuery=getLocalTipoPedidoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoPedido")){
				subQuery=getOperacaoTipoPedidoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase("TipoPedCondPagamento")){
				subQuery=getTipoPedCondPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoGrupoProduto")){
				subQuery=getTipoPedidoGrupoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			// A link whose query ended up with no restrictions is skipped, so an empty subquery
			// never reaches an IN or NOT IN.
			if(subQuery!=null && subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				continue;
			}
			
			if(subQuery!=null){
				// Projects the linked entity's tipoPedido, which is the value compared with the
				// main query's idTipoPedido.
				subQuery.addProjection("tipoPedido");
				subQuery.setDistinct(true);
				if(vinculo.isNotIn()){
					query.not_in("idTipoPedido", subQuery.getQueryObject());
				}
				else{
					query.in("idTipoPedido", subQuery);
				}
			}
		}
	}
	
	/**
	 * Turns each filter type of a TipoPedido link into a subquery of TipoPedido ids and joins them
	 * under the link's group type. For example, a link with group OR and two filter types, one on
	 * CODIGO and one on DESCRICAO, gives idTipoPedido IN (ids by code) OR idTipoPedido IN (ids by
	 * description). Returns null if no filter type added a restriction.
	 */
	private QueryBuilder<IQueryBuilder> getTipoPedidoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo){
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoPedido.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro:tipoFiltroSet){
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			@SuppressWarnings("unchecked")
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			// Each filter type combines its own filters under its own group type, separately from
			// the link's group type.
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoPedido.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idTipoPedido");
			subQuery.setDistinct(true);
			// Uses the same field matching as the direct filters, so an IDNPADRAO filter here also
			// counts toward a padrao build.
			adicionarFiltros(padrao, filtroList, subQuery);
			// A filter type whose fields matched nothing is dropped rather than added as an empty
			// IN.
			if(subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				continue;
			}
			queryPrincipal.in("idTipoPedido", subQuery);
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}
	
	/**
	 * Applies TipoPedido field filters to the given builder, which is either the main query for
	 * direct filters or a TipoPedido link subquery. Names are matched case-insensitively, and
	 * unknown names are ignored. Each match replaces executarBusca with the restriction's result,
	 * and once it is false the loop stops, so later filters stay unapplied.
	 */
	private void adicionarFiltros(boolean padrao, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery){
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while(executarBusca && iterator.hasNext()){
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			
			if(EPedidoConfigTipoPedido.CODIGO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.CODIGO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.DESCRICAO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.SGLTIPOPEDIDO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.SGLTIPOPEDIDO.addRestriction(subQuery, filtro);
			}
			// Fields starting with IDN go through addIdnRestriction instead of addRestriction.
			if(EPedidoConfigTipoPedido.IDNATIVO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.IDNDISPONIVELPARAPEDIDO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.IDNDISPONIVELPARAPEDIDO.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.IDNCONSOMEFLEXINTEGRAL.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.IDNCONSOMEFLEXINTEGRAL.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.IDNREQUERVENDEDOR.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.IDNREQUERVENDEDOR.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.IDNASSINATURAOBRIGATORIA.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.IDNASSINATURAOBRIGATORIA.addIdnRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.QUANTIDADEMINIMA.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigTipoPedido.VALORMINIMO.equalsIgnoreCase(field)){
				executarBusca = EPedidoConfigTipoPedido.VALORMINIMO.addRestriction(subQuery, filtro);
			}
			
			// IDNPADRAO counts only in padrao builds. In list builds the filter is passed over, so
			// it neither restricts the query nor sets executarBuscaPadrao.
			if(padrao){
				if(EPedidoConfigTipoPedido.IDNPADRAO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigTipoPedido.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					executarBuscaPadrao = true;
				}
			}
		}
	}
	
	/**
	 * Builds the LocalTipoPedido link. Each filter type becomes a subquery that projects
	 * tipoPedido, is restricted by values from the order header, and is joined to the principal
	 * through tipoPedido.idTipoPedido IN. Returns null when no filter type produced a restriction.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoPedidoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo){
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalTipoPedido.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro:tipoFiltroSet){
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			@SuppressWarnings("unchecked")
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTipoPedido.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoPedido");
			subQuery.setDistinct(true);
			
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()){
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				
				// Each field passes its matching header value from cabecalhoLogic, for example
				// getIdUsuarioLogado for IDUSUARIOLOGADO or getIdFilialVenda for
				// LOCALFILIAL_IDLOCAL.
				if(EPedidoConfigLocalTipoPedido.IDUSUARIOLOGADO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigLocalTipoPedido.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if(EPedidoConfigLocalTipoPedido.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigLocalTipoPedido.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if(EPedidoConfigLocalTipoPedido.LOCAL_IDLOCAL.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigLocalTipoPedido.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if(EPedidoConfigLocalTipoPedido.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigLocalTipoPedido.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if(EPedidoConfigLocalTipoPedido.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigLocalTipoPedido.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				// As in adicionarFiltros, IDNPADRAO on a location link restricts the query and
				// marks executarBuscaPadrao only in padrao builds.
				if(padrao){
					if(EPedidoConfigLocalTipoPedido.IDNPADRAO.equalsIgnoreCase(field)){
						executarBusca = EPedidoConfigTipoPedido.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}
			// Skipped when no field matched, for example when the filter type's list is empty.
			if(subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				continue;
			}
			queryPrincipal.in("tipoPedido.idTipoPedido", subQuery);
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}
	
	/**
	 * Builds the OperacaoTipoPedido link in the same way as the location link. The three id fields
	 * take their values from the header through getIdTipoPedido, getIdFilialVenda and
	 * getIdOperacao, and the other fields use only the filter. This link has no IDNPADRAO field,
	 * so it never sets executarBuscaPadrao.
	 */
	private QueryBuilder<IQueryBuilder> getOperacaoTipoPedidoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo){
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTipoPedido.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro:tipoFiltroSet){
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			@SuppressWarnings("unchecked")
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTipoPedido.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoPedido");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()){
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigOperacaoTipoPedido.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}
				if(EPedidoConfigOperacaoTipoPedido.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if(EPedidoConfigOperacaoTipoPedido.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if(EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.OPERACAO_IDNATIVO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.VALOR.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.VALOR.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.VALORMINIMO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.VALORMAXIMO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.QUANTIDADEMINIMA.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.QUANTIDADEMAXIMA.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoTipoPedido.DESCRICAO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.DESCRICAO.addRestriction(subQuery, filtro);
				}
				// Both validity fields ignore the filter value and pass the date from
				// DateUtil.newDate(), taken while the query is being built. A query built once and
				// run later therefore still uses the date from build time.
				if(EPedidoConfigOperacaoTipoPedido.VIGENCIA.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if(EPedidoConfigOperacaoTipoPedido.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigOperacaoTipoPedido.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}
			if(subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				continue;
			}
			queryPrincipal.in("tipoPedido.idTipoPedido", subQuery);
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}
	
	/**
	 * Builds the TipoPedCondPagamento link, whose only recognized field restricts by the header's
	 * getIdCondicaoPagamento. Filter types with other fields give no subquery, and if none remain
	 * the method returns null.
	 */
	private QueryBuilder<IQueryBuilder> getTipoPedCondPagamentoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo){
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoPedCondPagamento.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro:tipoFiltroSet){
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			@SuppressWarnings("unchecked")
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoPedCondPagamento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoPedido");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()){
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigTipoPedCondPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigTipoPedCondPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
				}
			}
			if(subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				continue;
			}
			queryPrincipal.in("tipoPedido.idTipoPedido", subQuery);
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}
	/**
	 * Builds the TipoPedidoGrupoProduto link, whose only recognized field restricts by the
	 * header's getIdGrupoProduto. As with the other links, each non-empty filter type is joined
	 * through tipoPedido.idTipoPedido IN under the link's group type.
	 */
	private QueryBuilder<IQueryBuilder> getTipoPedidoGrupoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo){
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoPedidoGrupoProduto.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro:tipoFiltroSet){
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			@SuppressWarnings("unchecked")
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoPedidoGrupoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipoPedido");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()){
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigTipoPedidoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)){
					executarBusca = EPedidoConfigTipoPedidoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdGrupoProduto());
				}
			}
			if(subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				continue;
			}
			queryPrincipal.in("tipoPedido.idTipoPedido", subQuery);
		}
		// Returning null here makes adicionarNiveis add nothing for this link, so a link with no
		// effective filters does not restrict the TipoPedido results.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}
}
