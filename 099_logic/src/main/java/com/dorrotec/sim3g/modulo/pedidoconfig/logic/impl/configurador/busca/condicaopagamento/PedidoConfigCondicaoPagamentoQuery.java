/*
 * Builds query-builder criteria over CondicaoPagamento from an order configurator's filter setup,
 * and reports which header fields the level filters depend on. getQueryList and getQueryPadrao
 * both go through getQuery. getQuery can first apply one level's links as IN or NOT IN subqueries,
 * then always applies the direct filters to the root, and returns null if a filter stopped the
 * search or if a default query applied no IDNPADRAO filter. Each link's entity name picks a
 * per-entity builder that turns every filter type into a distinct subquery and joins them in a
 * principal query, which is null when nothing was restricted. The two boolean fields are shared by
 * all these helpers during one getQuery call and reset at its start, so concurrent calls on one
 * instance would overwrite each other's flags.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigCondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigLocalCondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigOperacaoCondiPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigTabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigTipoCobraCondPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedCondPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigCondicaoPagamentoQuery implements IPedidoConfigCondicaoPagamentoQuery {

	/**
	 * Set to true at the start of each getQuery. Any restriction builder that returns false, or a
	 * null local average term, sets it to false. Every filter loop tests it in its while
	 * condition, so once it is false no further filters are applied anywhere, and getQuery returns
	 * null.
	 */
	private boolean executarBusca;
	/**
	 * Set to true only when a default-flag (IDNPADRAO) filter is applied while building a default
	 * query. Each getQuery sets it back to false.
	 */
	private boolean executarBuscaPadrao;

	/**
	 * Maps each level filter's field name to a screen-refresh trigger, skipping names with no
	 * EAtualizarTela match. A local id also pulls in the partner id, and PRAZOMEDIO_LOCAL pulls in
	 * both. Because the result is a set, repeats collapse: filters for the local-id field and
	 * PRAZOMEDIO_LOCAL give just {PARCEIRO_IDPARCEIRO, LOCAL_IDLOCAL}.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();

		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();

			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if(eAtualizarTela != null) {
				// compareTo returning 0 on two enum constants means they are the same constant.
				if(EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}

			// o prazo médio do local depende do parceiro e do local selecionados
			if(EPedidoConfigCondicaoPagamento.PRAZOMEDIO_LOCAL.equalsIgnoreCase(fieldName)) {
				retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				retorno.add(EAtualizarTela.LOCAL_IDLOCAL);
			}
		}
		return retorno;
	}

	/**
	 * Non-default variant: IDNPADRAO filters are skipped everywhere. Null is returned only when a
	 * restriction stopped the search.
	 */
	@Override
	public QueryBuilder<?> getQueryList(
			IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean buscaPorNivel,
			long ordemNivel) {

		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	/**
	 * Default variant: IDNPADRAO filters are applied. The result is null unless at least one of
	 * them was reached, whether in a level link or among the direct filters.
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(
			IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean buscaPorNivel,
			long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	/**
	 * Combines the optional level restrictions and the direct filters on one AND root. The flags
	 * are read only after both steps, because any helper can clear executarBusca or set
	 * executarBuscaPadrao.
	 */
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			boolean buscaPorNivel,
			long ordemNivel) {

		// Both flags are instance fields that keep their values between calls, so they must be
		// reset here before any helper reads or writes them.
		executarBusca = true;
		executarBuscaPadrao = false;

		// The root is an AND group, so the level restrictions and every direct filter must all
		// hold for a condition to be returned.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(CondicaoPagamento.class, IRestriction.AND);

		if(buscaPorNivel) {
			// Only the level whose order is ordemNivel is applied; other levels of the filter do
			// not take part in this query.
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// The OR group type puts the level's links inside a distinct subquery on CondicaoPagamento.
			// The root then matches idCondicaoPagamento IN that subquery instead of taking the
			// links as its own restrictions.
			if(IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(CondicaoPagamento.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idCondicaoPagamento", subQuery);
				// The links go into the OR subquery, so a condition matching any one link is
				// selected by the root's single IN restriction.
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			}
			else {
				// With a non-OR group, each link's IN or NOT IN is added straight to the AND root,
				// so a condition must satisfy every link.
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// Direct filters are applied after the level. If the level already cleared executarBusca,
		// adicionarFiltros skips them all.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();

		//===============================================================================================================
		//= nivel diretos
		adicionarFiltros(cabecalhoLogic, padrao, filtroList, query);

		// A cleared flag means some restriction could not be built, so no query is returned at all
		// rather than a partially restricted one.
		if(!executarBusca) {
			query = null;
		}
		else if(padrao && !executarBuscaPadrao) {
			query = null;
		}

		return query;
	}

	/**
	 * Walks the level's links in the order of the vinculo set. Each link's entity simple name,
	 * matched case-insensitively, chooses one builder. A link whose builder restricted nothing, or
	 * whose name matches none of the six entities, adds nothing to the query.
	 */
	private void adicionarNiveis(
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);

			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			//============================================================================================================
			//= Adicionar niveis
			QueryBuilder<IQueryBuilder> subQuery = null;

			// CondicaoPagamento links are handled apart because their inner subqueries already
			// project idCondicaoPagamento. The continue skips the condicaoPagamento projection
			// that is added below for the child entities.
			if(nomeEntidadeVinculo.equalsIgnoreCase(CondicaoPagamento.class.getSimpleName())) {
				//========================================================================================================
				//= CondicaoPagamento
				subQuery = getCondicaoPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
				if(subQuery != null) {
					subQuery.setDistinct(true);
					// NOT IN receives the built query object, while IN receives the builder
					// itself. The two branches differ only in this and in the restriction kind.
					if(vinculo.isNotIn()) {
						// só adiciona a restrição pois esta pegando o contrário que esta configurado
						query.not_in("idCondicaoPagamento", subQuery.getQueryObject());
					}
					else {
						query.in("idCondicaoPagamento", subQuery);
					}
					continue;
				}
			}

			// The remaining names are distinct, so at most one of these builders runs for a link.
			// When the CondicaoPagamento builder returned null, subQuery stays null and the link
			// is skipped below.
			if(nomeEntidadeVinculo.equalsIgnoreCase(LocalCondicaoPagamento.class.getSimpleName())) {
				//========================================================================================================
				//= LocalCondicaoPagamento
				subQuery = getLocalCondicaoPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if(nomeEntidadeVinculo.equalsIgnoreCase(OperacaoCondiPagamento.class.getSimpleName())) {
				//========================================================================================================
				//= OperacaoCondiPagamento
				subQuery = getOperacaoCondiPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if(nomeEntidadeVinculo.equalsIgnoreCase(TabelaPrecoCondicaoPagto.class.getSimpleName())) {
				//========================================================================================================
				//= TabelaPrecoCondicaoPagto
				subQuery = getTabelaPrecoCondicaoPagtoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if(nomeEntidadeVinculo.equalsIgnoreCase(TipoPedCondPagamento.class.getSimpleName())) {
				//========================================================================================================
				//= TipoPedCondPagamento
				subQuery = getTipoPedCondPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if(nomeEntidadeVinculo.equalsIgnoreCase(TipoCobraCondPagamento.class.getSimpleName())) {
				//========================================================================================================
				//= TipoCobraCondPagamento
				subQuery = getTipoCobraCondPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}


			// só adiciona as restrições caso possui visto pois se possui é por que algum campo foi adicionado à restrição de busca
			if(subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The principal query of a child entity is projected to its condicaoPagamento
				// reference. This lets the outer idCondicaoPagamento IN or NOT IN compare against
				// the conditions that matching link rows point to.
				subQuery.addProjection("condicaoPagamento");
				subQuery.setDistinct(true);
				if(vinculo.isNotIn()) {
					// só adiciona a restrição pois esta pegando o contrário que esta configurado
					query.not_in("idCondicaoPagamento", subQuery.getQueryObject());
				}
				else {
					query.in("idCondicaoPagamento", subQuery);
				}
			}
		}
	}

	/**
	 * Each filter type becomes a distinct CondicaoPagamento subquery projecting
	 * idCondicaoPagamento, combined with that type's own group type. The subqueries are joined in
	 * the principal with the link's group type. Example: with an OR link, a type holding CODIGO
	 * and another holding DESCRICAO give idCondicaoPagamento IN (A) OR idCondicaoPagamento IN (B).
	 */
	private QueryBuilder<IQueryBuilder> getCondicaoPagamentoQueryBuilder(
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(CondicaoPagamento.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(CondicaoPagamento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idCondicaoPagamento");
			subQuery.setDistinct(true);

			// These are the same field handlers as the direct filters, so IDNPADRAO inside a link
			// also counts toward the default check.
			adicionarFiltros(cabecalhoLogic, padrao, filtroList, subQuery);

			// só adiciona as restrições caso possui visto, pois se possui é por que algum campo foi adicionado à restrição de busca
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idCondicaoPagamento", subQuery);
			}
		}

		// Null tells adicionarNiveis that the link contributes no restriction.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Applies every recognised CondicaoPagamento field of the list to the given builder, which may
	 * be the root or a filter-type subquery. Unrecognised field names are ignored. The loop ends
	 * as soon as a handler returns false, and later handlers overwrite executarBusca with their
	 * own result.
	 */
	private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			List<WsConfigPedidoFiltro> filtroList,
			QueryBuilder<IQueryBuilder> subQuery) {

		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();

			if(EPedidoConfigCondicaoPagamento.CODIGO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.CODIGO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.SGLTIPOCONDICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.SGLTIPOCONDICAO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
				// The filial value comes from the order header, not from the filter itself.
				executarBusca = EPedidoConfigCondicaoPagamento.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
			}
			if (EPedidoConfigCondicaoPagamento.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			// IDNPADRAO is considered only in default mode. Reaching it marks executarBuscaPadrao
			// whatever addIdnRestriction returns.
			if (padrao && EPedidoConfigCondicaoPagamento.IDNPADRAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.IDNPADRAO.addIdnRestriction(subQuery, filtro);
				executarBuscaPadrao = true;
			}
			if(EPedidoConfigCondicaoPagamento.NUMEROPARCELAS.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.NUMEROPARCELAS.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.NUMEROPARCELASMAXIMO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.NUMEROPARCELASMAXIMO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.NUMERODIASPRIPARCELA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.NUMERODIASPRIPARCELA.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.DIAFIXOPARCELA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.DIAFIXOPARCELA.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.NUMERODIASENTREPARCELAS.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.NUMERODIASENTREPARCELAS.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.PERCENTUALDESCONTO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.PERCENTUALDESCONTO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.PERCENTUALACRESCIMO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.PERCENTUALACRESCIMO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.PERCENTUALJUROS.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.PERCENTUALJUROS.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.VALORMINIMOPARCELA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.VALORMINIMOPARCELA.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.VALORMINIMO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.VALORMINIMO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.PRAZOMEDIO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.PRAZOMEDIO.addRestriction(subQuery, filtro);
			}

			// The local's average term is read from the header local logic. A null value stops the
			// whole search.
			if(EPedidoConfigCondicaoPagamento.PRAZOMEDIO_LOCAL.equalsIgnoreCase(field)) {
				BigDecimal prazoMedio = cabecalhoLogic.getLocalLogic().getPrazoMedio();
				if(prazoMedio == null) {
					executarBusca = false;
				}
				else {
					// The filter object is changed in place, so the caller's filter keeps this
					// default value afterwards. intValue drops the fraction, so an average term of
					// 30.7 is stored as "30".
					filtro.setValorDefault(String.valueOf(prazoMedio.intValue()));
					executarBusca = EPedidoConfigCondicaoPagamento.PRAZOMEDIO_LOCAL.addRestriction(subQuery, filtro);
				}
			}

			if(EPedidoConfigCondicaoPagamento.PRAZOSUGERIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.PRAZOSUGERIDO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.PRAZOMAXIMO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigCondicaoPagamento.PRAZOMAXIMO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigCondicaoPagamento.DATABASECONDICAO.equalsIgnoreCase(field)) {
				// The validity restriction ignores the filter's values and checks against the
				// current date.
				executarBusca = EPedidoConfigCondicaoPagamento.DATABASECONDICAO.vigencia(subQuery, DateUtil.newDate());
			}
			if(EPedidoConfigCondicaoPagamento.LOCALCONDICAOPAGAMENTO_SEGMENTO.equalsIgnoreCase(field)) {
				// The segment id is taken from the order header.
				executarBusca = EPedidoConfigCondicaoPagamento.LOCALCONDICAOPAGAMENTO_SEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
			}
		}
	}

	//==================================================================================================================
	//= LOCAL
	private QueryBuilder<IQueryBuilder> getLocalCondicaoPagamentoQueryBuilder(
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			WsConfigPedidoVinculoTO vinculo) {

		// Builds a LocalCondicaoPagamento link. Each filter type becomes a distinct subquery
		// projecting condicaoPagamento, restricted by values taken from the order header: logged
		// user, professional, partner, local, filial, charging type, segment, price table and
		// order type. IDNPADRAO is added only in default mode. The result is null when no filter
		// type added a restriction.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalCondicaoPagamento.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalCondicaoPagamento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("condicaoPagamento");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// The while loop shares executarBusca with every other builder. Once it is false, the
			// remaining filter types of this link get no restrictions, although the outer for loop
			// still visits them.
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if(EPedidoConfigLocalCondicaoPagamento.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if(EPedidoConfigLocalCondicaoPagamento.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if(EPedidoConfigLocalCondicaoPagamento.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if(EPedidoConfigLocalCondicaoPagamento.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {	
					executarBusca = EPedidoConfigLocalCondicaoPagamento.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if(EPedidoConfigLocalCondicaoPagamento.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) { 
					executarBusca = EPedidoConfigLocalCondicaoPagamento.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if(EPedidoConfigLocalCondicaoPagamento.TIPOCOBRANCA_IDTIPOCOBRANCA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.TIPOCOBRANCA_IDTIPOCOBRANCA.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoCobranca());
				}
				if(EPedidoConfigLocalCondicaoPagamento.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if(EPedidoConfigLocalCondicaoPagamento.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
				}
				if(EPedidoConfigLocalCondicaoPagamento.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}
				if(padrao && EPedidoConfigLocalCondicaoPagamento.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalCondicaoPagamento.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					// Marks that a default-flag filter was reached, which getQuery needs before it
					// returns a default query.
					executarBuscaPadrao = true;
				}
			}

			// só adiciona as restrições caso possui visto, pois se possui é por que algum campo foi adicionado à restrição de busca
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The principal runs on the link entity, so it matches through the
				// condicaoPagamento.idCondicaoPagamento path instead of idCondicaoPagamento.
				queryPrincipal.in("condicaoPagamento.idCondicaoPagamento", subQuery);
			}
		}

		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	//==================================================================================================================
	//= OPERACAO
	private QueryBuilder<IQueryBuilder> getOperacaoCondiPagamentoQueryBuilder(
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			WsConfigPedidoVinculoTO vinculo) {

		// Builds an OperacaoCondiPagamento link the same way. Filters take header ids (users,
		// order type, condition, operation) or the filter's own values (operation codes, value and
		// quantity limits), and validity is checked against the current date. This builder handles
		// no IDNPADRAO field, so it never sets executarBuscaPadrao.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoCondiPagamento.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoCondiPagamento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("condicaoPagamento");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if(EPedidoConfigOperacaoCondiPagamento.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if(EPedidoConfigOperacaoCondiPagamento.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if(EPedidoConfigOperacaoCondiPagamento.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}

				if(EPedidoConfigOperacaoCondiPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
				}

				if(EPedidoConfigOperacaoCondiPagamento.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}

				if(EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoCondiPagamento.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					// Adds a fixed restriction on operacao.idnAtivo with byte 1, without reading
					// the filter's values and without changing executarBusca.
					subQuery.fieldByObject("operacao.idnAtivo", (byte) 1);
				}
				if(EPedidoConfigOperacaoCondiPagamento.VALOR.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.VALOR.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoCondiPagamento.VALORMINIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoCondiPagamento.VALORMAXIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoCondiPagamento.VIGENCIA.equalsIgnoreCase(field)) {
					// Both validity fields call vigencia with the current date on their own
					// constant. How the two constants differ is decided inside the enum.
					executarBusca = EPedidoConfigOperacaoCondiPagamento.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if(EPedidoConfigOperacaoCondiPagamento.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoCondiPagamento.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}

			// só adiciona as restrições caso possui visto, pois se possui é por que algum campo foi adicionado à restrição de busca
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("condicaoPagamento.idCondicaoPagamento", subQuery);
			}
		}

		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	//==================================================================================================================
	//= TABELAPRECO CONDICAO PAGAMENTO
	private QueryBuilder<IQueryBuilder> getTabelaPrecoCondicaoPagtoQueryBuilder(
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			WsConfigPedidoVinculoTO vinculo) {

		// Builds a TabelaPrecoCondicaoPagto link whose only recognised field is the price table id
		// taken from the header. Empty filter types are skipped, and the result is null when none
		// added a restriction.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TabelaPrecoCondicaoPagto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoCondicaoPagto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("condicaoPagamento");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if(EPedidoConfigTabelaPrecoCondicaoPagto.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTabelaPrecoCondicaoPagto.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
				}
			}

			// só adiciona as restrições caso possui visto, pois se possui é por que algum campo foi adicionado à restrição de busca
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("condicaoPagamento.idCondicaoPagamento", subQuery);
			}

		}

		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	//==================================================================================================================
	//= TIPO PEDIDO CONDICAO PAGAMENTO
	private QueryBuilder<IQueryBuilder> getTipoPedCondPagamentoQueryBuilder(
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			WsConfigPedidoVinculoTO vinculo) {

		// Builds a TipoPedCondPagamento link whose only recognised field is the order type id
		// taken from the header. The result is null when nothing was restricted.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoPedCondPagamento.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoPedCondPagamento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("condicaoPagamento");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if(EPedidoConfigTipoPedCondPagamento.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTipoPedCondPagamento.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}
			}

			// só adiciona as restrições caso possui visto, pois se possui é por que algum campo foi adicionado à restrição de busca
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("condicaoPagamento.idCondicaoPagamento", subQuery);
			}

		}

		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	//==================================================================================================================
	//= TIPO COBRANCA CONDICAO PAGAMENTO
	private QueryBuilder<IQueryBuilder> getTipoCobraCondPagamentoQueryBuilder(
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao,
			WsConfigPedidoVinculoTO vinculo) {

		// Builds a TipoCobraCondPagamento link from the header's charging type id and the active
		// flag. The default flag is added only in default mode. The result is null when no filter
		// type added a restriction.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoCobraCondPagamento.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoCobraCondPagamento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("condicaoPagamento");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if(EPedidoConfigTipoCobraCondPagamento.TIPOCOBRANCA_IDTIPOCOBRANCA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTipoCobraCondPagamento.TIPOCOBRANCA_IDTIPOCOBRANCA.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoCobranca());
				}
				if(EPedidoConfigTipoCobraCondPagamento.IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTipoCobraCondPagamento.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if(padrao && EPedidoConfigTipoCobraCondPagamento.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigTipoCobraCondPagamento.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					// Reaching this filter in default mode lets getQuery keep the default query,
					// as with the other IDNPADRAO handlers.
					executarBuscaPadrao = true;
				}
			}

			// só adiciona as restrições caso possui visto, pois se possui é por que algum campo foi adicionado à restrição de busca
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("condicaoPagamento.idCondicaoPagamento", subQuery);
			}
		}

		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}
}
