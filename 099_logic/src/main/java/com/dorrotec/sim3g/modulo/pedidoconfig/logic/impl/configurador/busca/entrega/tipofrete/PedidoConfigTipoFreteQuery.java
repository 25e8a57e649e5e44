/*
 * Builds query builders that select TipoFrete records for an order configuration search, and
 * reports which screen areas a set of level filters touches. getQuery starts from a TipoFrete
 * query joined by AND. It can add one level's links (TipoFrete, LocalTipoFrete or Frete) as
 * idTipoFrete IN or NOT IN subqueries, then applies the direct filters. All filter helpers share
 * the executarBusca and executarBuscaPadrao flags: a restriction that reports false stops further
 * filtering and makes the result null, and a default search also returns null unless an IDNPADRAO
 * filter was applied.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.LocalTipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.entrega.EPedidoConfigFrete;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.tipofrete.EPedidoConfigLocalTipoFrete;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.tipofrete.EPedidoConfigTipoFrete;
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

public class PedidoConfigTipoFreteQuery implements IPedidoConfigTipoFreteQuery
{
	/**
	 * Optional delivery logic; when it is null, the PARCEIRO_TRANSPORTADOR filter on Frete links
	 * is skipped.
	 */
	private IPedidoConfigEntregaLogic	entregaLogic			= null;
	/**
	 * Per-call flag reset by getQuery; it becomes false once any addRestriction returns false,
	 * which ends every remaining filter loop of that call and turns the result into null. Because
	 * it is instance state, overlapping calls on one instance would share it.
	 */
	private boolean						executarBusca			= false;
	/**
	 * Per-call flag set when an IDNPADRAO filter is met during a default search; getQuery returns
	 * null for a default search that never sets it.
	 */
	private boolean						executarBuscaPadrao		= false;

	public PedidoConfigTipoFreteQuery( IPedidoConfigEntregaLogic entregaLogic )
	{
		this.entregaLogic = entregaLogic;
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis( IConfigPedidoFiltroBuscaVO filtroBusca )
	{
		// Maps each level filter's field name to an EAtualizarTela; names with no match are
		// skipped, and the set collapses duplicates.
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();

		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for ( WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros )
		{
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get( fieldName );

			if ( eAtualizarTela != null )
			{
				// A local change also marks the partner area, so filters for LOCAL_IDLOCAL plus an
				// unknown name yield {LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO}.
				if ( EAtualizarTela.LOCAL_IDLOCAL.compareTo( eAtualizarTela ) == 0 )
				{
					retorno.add( EAtualizarTela.PARCEIRO_IDPARCEIRO );
				}

				retorno.add( eAtualizarTela );
			}
		}

		return retorno;
	}

	@SuppressWarnings( { "rawtypes", "unchecked" } )
	@Override
	public QueryBuilder<?> getQueryList( IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel )
	{
		// List search: IDNPADRAO filters are ignored and no default filter is required.
		return getQuery( filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel );
	}

	@SuppressWarnings( { "rawtypes", "unchecked" } )
	@Override
	public QueryBuilder<?> getQueryPadrao( IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel )
	{
		// Default search: IDNPADRAO filters are applied, and at least one must be met for a
		// non-null result.
		return getQuery( filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel );
	}

	private QueryBuilder<?> getQuery( IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel )
	{
		// Reset both flags so that a previous call's outcome cannot veto or enable this one.
		executarBusca = true;
		executarBuscaPadrao = false;

		// Outer query on which the level links and the direct filters are ANDed together.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>( TipoFrete.class, IRestriction.AND );

		if ( buscaPorNivel )
		{
			// Only the level at ordemNivel is used, and it must exist here, since its group type
			// is read at once.
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel( ordemNivel );

			// For the OR group type, the links are collected in a separate distinct TipoFrete subquery
			// joined on idTipoFrete. Otherwise they restrict the main query directly.
			if ( IRestriction.OR == nivel.getGroupType() )
			{
				// The level's links become alternatives inside this OR group, while the outer AND
				// query still applies the direct filters.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>( TipoFrete.class, IRestriction.OR );
				subQuery.setDistinct( true );

				query.in( "idTipoFrete", subQuery );
				adicionarNiveis( cabecalhoLogic, padrao, subQuery, nivel );
			}
			else
			{
				adicionarNiveis( cabecalhoLogic, padrao, query, nivel );
			}
		}

		// Direct filters always go on the outer query, so they narrow whatever the level produced.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros( padrao, filtroList, query );

		// A failed restriction outranks the default check. For example, with padrao true,
		// DESCRICAO and IDNPADRAO filters that both succeed return the query. The same filters
		// without IDNPADRAO return null.
		if ( !executarBusca )
		{
			query = null;
		}
		else if ( padrao && !executarBuscaPadrao )
		{
			query = null;
		}

		return query;
	}

	/**
	 * Adds one idTipoFrete restriction per link, in the order of the link set; a link whose entity
	 * name is none of the three handled, or whose filters add nothing, leaves the query untouched.
	 */
	private void adicionarNiveis( IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel )
	{
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for ( Long ordemVinculo : vinculoSet )
		{
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo( ordemVinculo );

			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			QueryBuilder<IQueryBuilder> subQuery = null;

			if ( nomeEntidadeVinculo.equalsIgnoreCase( "TipoFrete" ) )
			{
				subQuery = getTipoFreteQueryBuilder( cabecalhoLogic, padrao, vinculo );

				if ( subQuery != null )
				{
					subQuery.setDistinct( true );

					if ( vinculo.isNotIn() )
						query.not_in( "idTipoFrete", subQuery.getQueryObject() );
					else
						query.in( "idTipoFrete", subQuery );
					// Skips the LocalTipoFrete and Frete checks. When the builder was null,
					// control falls through instead, but neither name matches "TipoFrete", so
					// subQuery stays null and nothing is added.
					continue;
				}
			}

			if ( nomeEntidadeVinculo.equalsIgnoreCase( "LocalTipoFrete" ) )
			{
				subQuery = getLocalTipoFreteQueryBuilder( cabecalhoLogic, padrao, vinculo );
			}

			if ( nomeEntidadeVinculo.equalsIgnoreCase( "Frete" ) )
			{
				subQuery = getFreteQueryBuilder( cabecalhoLogic, padrao, vinculo );
			}

			if ( subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty() )
			{
				// LocalTipoFrete and Frete subqueries project their tipoFrete association so the
				// outer idTipoFrete IN or NOT IN compares against it.
				subQuery.addProjection( "tipoFrete" );
				subQuery.setDistinct( true );

				if ( vinculo.isNotIn() )
					query.not_in( "idTipoFrete", subQuery.getQueryObject() );
				else
					query.in( "idTipoFrete", subQuery );
			}
		}
	}

	/**
	 * Builds a TipoFrete query joined by the link's group type, holding one idTipoFrete IN
	 * subquery per filter type of the link; each subquery joins its own filters by that filter
	 * type's group type. Returns null when no filter type produced a restriction, so the caller
	 * adds nothing for this link.
	 */
	private QueryBuilder<IQueryBuilder> getTipoFreteQueryBuilder( IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo )
	{
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>( TipoFrete.class, vinculo.getGroupType() );

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for ( Long ordemTipoFiltro : tipoFiltroSet )
		{
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro( ordemTipoFiltro );
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>( TipoFrete.class, tipoFiltro.getGroupType() );
			subQuery.addProjection( "idTipoFrete" );
			subQuery.setDistinct( true );

			adicionarFiltros( padrao, filtroList, subQuery );

			// A filter type whose fields all went unmatched adds no empty IN clause.
			if ( !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty() )
			{
				queryPrincipal.in( "idTipoFrete", subQuery );
			}
		}

		if ( queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty() )
		{
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Applies each filter whose field name matches a TipoFrete field; unmatched names are ignored,
	 * and IDNPADRAO counts only in a default search. Writes the shared executarBusca and
	 * executarBuscaPadrao flags.
	 */
	private void adicionarFiltros( boolean padrao, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery )
	{
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// Stops at the first restriction that returns false; later filters, and the filter loops
		// of later helpers in the same call, are then skipped.
		while ( executarBusca && iterator.hasNext() )
		{
			WsConfigPedidoFiltro filtro = iterator.next();

			String field = filtro.getFieldName();

			//TipoFrete
			if ( EPedidoConfigTipoFrete.DESCRICAO.equalsIgnoreCase( field ) )
			{
				executarBusca = EPedidoConfigTipoFrete.DESCRICAO.addRestriction( subQuery, filtro );
			}
			if ( EPedidoConfigTipoFrete.SGLTIPOFRETE.equalsIgnoreCase( field ) )
			{
				executarBusca = EPedidoConfigTipoFrete.SGLTIPOFRETE.addRestriction( subQuery, filtro );
			}
			if ( EPedidoConfigTipoFrete.IDNATIVO.equalsIgnoreCase( field ) )
			{
				executarBusca = EPedidoConfigTipoFrete.IDNATIVO.addIdnRestriction( subQuery, filtro );
			}
			if ( padrao )
			{
				if ( EPedidoConfigTipoFrete.IDNPADRAO.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigTipoFrete.IDNPADRAO.addIdnRestriction( subQuery, filtro );
					// Set even when the restriction reports false; in that case executarBusca is
					// false, so getQuery still returns null.
					executarBuscaPadrao = true;
				}
			}
			if ( EPedidoConfigTipoFrete.IDNSOMARFRETE.equalsIgnoreCase( field ) )
			{
				executarBusca = EPedidoConfigTipoFrete.IDNSOMARFRETE.addIdnRestriction( subQuery, filtro );
			}
		}
	}

	/**
	 * Same pattern as the TipoFrete builder but on LocalTipoFrete: each filter type becomes a
	 * subquery projecting tipoFrete, matched through tipoFrete.idTipoFrete. Restriction values
	 * come from the order header: the sales branch and its city, the local and its city, the
	 * segment, the price table and the client.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoFreteQueryBuilder( IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo )
	{
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>( LocalTipoFrete.class, vinculo.getGroupType() );

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for ( Long ordemTipoFiltro : tipoFiltroSet )
		{
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro( ordemTipoFiltro );
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>( LocalTipoFrete.class, tipoFiltro.getGroupType() );
			subQuery.addProjection( "tipoFrete" );
			subQuery.setDistinct( true );

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while ( executarBusca && iterator.hasNext() )
			{
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

				//LocalTipoFrete
				if ( EPedidoConfigLocalTipoFrete.LOCALFILIAL_IDLOCAL.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigLocalTipoFrete.LOCALFILIAL_IDLOCAL.addRestriction( subQuery, filtro, cabecalhoLogic.getIdFilialVenda() );
				}
				if ( EPedidoConfigLocalTipoFrete.LOCALFILIAL_IDCIDADE.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigLocalTipoFrete.LOCALFILIAL_IDCIDADE.addRestriction( subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdCidade() );
				}
				if ( EPedidoConfigLocalTipoFrete.LOCAL_IDLOCAL.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigLocalTipoFrete.LOCAL_IDLOCAL.addRestriction( subQuery, filtro, cabecalhoLogic.getIdLocal() );
				}
				if ( EPedidoConfigLocalTipoFrete.LOCAL_IDCIDADE.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigLocalTipoFrete.LOCAL_IDCIDADE.addRestriction( subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdCidade() );
				}
				if ( EPedidoConfigLocalTipoFrete.SEGMENTO_IDSEGMENTO.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigLocalTipoFrete.SEGMENTO_IDSEGMENTO.addRestriction( subQuery, filtro, cabecalhoLogic.getIdSegmento() );
				}
				if ( EPedidoConfigLocalTipoFrete.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigLocalTipoFrete.TABELAPRECO_IDTABELAPRECO.addRestriction( subQuery, filtro, cabecalhoLogic.getIdTabelaPreco() );
				}
				if ( EPedidoConfigLocalTipoFrete.PARCEIRO_IDPARCEIRO.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigLocalTipoFrete.PARCEIRO_IDPARCEIRO.addRestriction( subQuery, filtro, cabecalhoLogic.getIdCliente() );
				}
				// As with TipoFrete, a default flag filter is honoured only in a default search
				// and marks executarBuscaPadrao.
				if ( padrao )
				{
					if ( EPedidoConfigLocalTipoFrete.IDNPADRAO.equalsIgnoreCase( field ) )
					{
						executarBusca = EPedidoConfigLocalTipoFrete.IDNPADRAO.addIdnRestriction( subQuery, filtro );
						executarBuscaPadrao = true;
					}
				}
			}

			if ( !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty() )
			{
				queryPrincipal.in( "tipoFrete.idTipoFrete", subQuery );
			}
		}

		// A null return tells adicionarNiveis to skip this link.
		if ( queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty() )
		{
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Frete variant, filtering by the header's local and by the carrier partner's id. Otherwise it
	 * has the same shape as the LocalTipoFrete builder, returning null when nothing was
	 * restricted.
	 */
	private QueryBuilder<IQueryBuilder> getFreteQueryBuilder( IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo )
	{
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>( Frete.class, vinculo.getGroupType() );

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for ( Long ordemTipoFiltro : tipoFiltroSet )
		{
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro( ordemTipoFiltro );
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>( Frete.class, tipoFiltro.getGroupType() );
			subQuery.addProjection( "tipoFrete" );
			subQuery.setDistinct( true );

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while ( executarBusca && iterator.hasNext() )
			{
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

				//Frete
				if ( EPedidoConfigFrete.LOCAL_IDLOCAL.equalsIgnoreCase( field ) )
				{
					executarBusca = EPedidoConfigFrete.LOCAL_IDLOCAL.addRestriction( subQuery, filtro, cabecalhoLogic.getIdLocal() );
				}
				// Without delivery logic this filter is silently dropped, and executarBusca keeps
				// its value.
				if ( EPedidoConfigFrete.PARCEIRO_TRANSPORTADOR.equalsIgnoreCase( field ) && entregaLogic != null )
				{
					executarBusca = EPedidoConfigFrete.PARCEIRO_TRANSPORTADOR.addRestriction( subQuery, filtro, entregaLogic.getParceiroTransportadorLogic().getIdParceiro() );
				}
			}

			if ( !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty() )
			{
				queryPrincipal.in( "tipoFrete.idTipoFrete", subQuery );
			}
		}

		// Same null rule as the other builders, so an unrestricted Frete link adds no clause.
		if ( queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty() )
		{
			queryPrincipal = null;
		}

		return queryPrincipal;
	}
}
