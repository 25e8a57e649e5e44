/*
 * Builds the query restrictions used to look up TipoDesconto records for order configuration, from
 * a filter object that carries direct filters and numbered levels of links. getQueryList and
 * getQueryPadrao both go through getQuery. getQuery starts an AND query on TipoDesconto,
 * optionally adds one level's links as idTipoDesconto IN or NOT IN subqueries, and then appends
 * the direct filters. Each link subquery is built per filter type, either straight on TipoDesconto
 * or on LocalTipoDesconto with values taken from the order header logic. Two instance flags, reset
 * at the start of every getQuery call, record whether a restriction refused the search and whether
 * a default-flag filter was seen; either can turn the result into null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigLocalTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigOperacaoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigTabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigOperacaoTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipodesconto.EPedidoConfigLocalTipoDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipodesconto.EPedidoConfigTipoDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipologia.EPedidoConfigLocalTipologia;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds the two flags as instance state, so every private builder called during one getQuery call
 * reads and writes the same values; the while loops stop adding filters as soon as executarBusca
 * turns false.
 */
public class PedidoConfigTipoDescontoQuery implements IPedidoConfigTipoDescontoQuery {

	/** Variavel que codifica se a busca deve ser executada */
	private boolean executarBusca;
	/** Variavel que controla se o filtro padrao deve ser executado */
	private boolean executarBuscaPadrao;

	/**
	 * Obter set com os niveis dos filtros.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		// A set, so a level type named by several filters appears only once.
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// Selecting a local also marks the partner level, so a filter on LOCAL_IDLOCAL
				// yields both PARCEIRO_IDPARCEIRO and LOCAL_IDLOCAL; field names that
				// EAtualizarTela.get does not resolve are skipped.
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
			IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// List mode: padrao is false, so only executarBusca decides whether a query is returned,
		// and default-flag filters are ignored.
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// Default mode: padrao is true, so the result is null unless some LocalTipoDesconto filter
		// on IDNPADRAO was processed.
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca,
			IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
		// Reset both flags so the outcome of a previous call does not leak into this one.
		this.executarBusca = true;
		this.executarBuscaPadrao = false;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoDesconto.class, IRestriction.AND);
		if (buscaPorNivel) {
			// ordemNivel picks which level of the filter object is applied; only that single level
			// is used.
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// Tipo de agrupamento 2: niveis combinados em uma subquery
			if (IRestriction.OR == nivel.getGroupType()) {
				// For the OR group type the level restrictions go into a distinct TipoDesconto subquery
				// of group type OR. The outer query only keeps idTipoDesconto in that subquery, so
				// the direct filters stay outside that group.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoDesconto.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idTipoDesconto", subQuery);
				this.adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				// For any other group type the level links are added straight to the outer AND
				// query, next to the direct filters.
				this.adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}
		// Direct filters are applied after the levels and to the outer query; if a level filter
		// already cleared executarBusca, adicionarFiltros adds nothing.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		this.adicionarFiltros(cabecalhoLogic, filtroList, query);
		// Example: in default mode, with a LocalTipoDesconto link filter on LOCAL_IDLOCAL and one
		// on IDNPADRAO that both accept, both flags are true and the query is returned; drop the
		// IDNPADRAO filter and the same restrictions give null.
		if (this.executarBusca == false) {
			query = null;
		} else if (padrao && this.executarBuscaPadrao == false) {
			query = null;
		}
		return query;
	}

	private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigPedidoFiltro> filtroList,
			QueryBuilder<IQueryBuilder> subQuery) {
		// Adicionar os filtros
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// Each recognised field overwrites executarBusca with the result of its restriction call,
		// and a false result ends the loop, leaving the remaining filters unapplied.
		while (this.executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			// Field names are matched case-insensitively against IDNATIVO, DESCRICAO and CODIGO;
			// any other field is ignored here.
			if (EPedidoConfigTipoDesconto.IDNATIVO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigTipoDesconto.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipoDesconto.DESCRICAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigTipoDesconto.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipoDesconto.CODIGO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigTipoDesconto.CODIGO.addRestriction(subQuery, filtro);
			}
		}
	}

	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao,
			QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		// Links are visited in the iteration order of the set returned by the level, and each one
		// becomes at most one IN or NOT IN restriction on idTipoDesconto.
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			// Caso seja um vinculo com tipo de filtro
			QueryBuilder<IQueryBuilder> subQuery = null;
			// The entity name is compared case-insensitively with the simple class name; names
			// other than TipoDesconto and LocalTipoDesconto add nothing.
			if (nomeEntidadeVinculo.equalsIgnoreCase(TipoDesconto.class.getSimpleName())) {
				subQuery = this.getTipoDescontoQueryBuilder(cabecalhoLogic, vinculo);
				if (subQuery != null) {
					subQuery.setDistinct(true);
					// Adicionar a o objeto principal com o vinculo
					if (vinculo.isNotIn()) {
						// NOT IN takes the query object, while IN takes the builder itself.
						query.not_in("idTipoDesconto", subQuery.getQueryObject());
					} else {
						query.in("idTipoDesconto", subQuery);
					}
					// Skips the LocalTipoDesconto branch; when the TipoDesconto builder returned
					// null, control falls through, the name check below fails, and the link adds
					// nothing.
					continue;
				}
			}
			// LocalTipoDesconto rows are projected to their tipoDesconto so the outer query can
			// compare them with idTipoDesconto.
			if (nomeEntidadeVinculo.equalsIgnoreCase(LocalTipoDesconto.class.getSimpleName())) {
				subQuery = this.getLocalTipoDescontoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			// Only a non-empty LocalTipoDesconto query becomes a restriction, so a link whose
			// filters matched nothing does not narrow the result.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Adicionar a projection
				subQuery.addProjection("tipoDesconto");
				subQuery.setDistinct(true);

				// Adicionar a o objeto principal com o vinculo
				if (vinculo.isNotIn()) {
					query.not_in("idTipoDesconto", subQuery.getQueryObject());
				} else {
					query.in("idTipoDesconto", subQuery);
				}
			}
		}
	}

	/**
	 * Turns one TipoDesconto link into a builder that combines, with the link's group type, one
	 * idTipoDesconto IN subquery per filter type.
	 */
	private QueryBuilder<IQueryBuilder> getTipoDescontoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic,
			WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TipoDesconto.class,
				vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			// Montando a projection
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TipoDesconto.class,
					tipoFiltro.getGroupType());
			// Adicionar a projection
			subQuery.addProjection("idTipoDesconto");
			subQuery.setDistinct(true);
			// Reuses the direct-filter mapping, so the same three fields are recognised here and
			// executarBusca is updated the same way.
			this.adicionarFiltros(cabecalhoLogic, filtroList, subQuery);
			// Verificando se existe filtros adicionados a query
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Adicionar a o objeto principal com o vinculo
				queryPrincipal.in("idTipoDesconto", subQuery);
			}
		}
		// Verificando se existe filtros adicionados a query
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			// Example: with two filter types where the first matches CODIGO and the second holds
			// only unknown fields, one IN restriction is added; if neither matches anything, the
			// builder is discarded and null is returned.
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Same shape for LocalTipoDesconto links, but each field is matched against constants from
	 * several enums and restricted with a value read from the order header logic, such as its
	 * local, filial, price table, client or operation.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoDescontoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic,
			boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalTipoDesconto.class,
				vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			// Montando a projection
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTipoDesconto.class,
					tipoFiltro.getGroupType());
			// Adicionar a projection
			subQuery.addProjection("idLocalTipoDesconto");
			subQuery.setDistinct(true);
			// Adicionar os filtros
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// As in adicionarFiltros, a false result stops further filters; later filter types
			// still reach this loop but add nothing, so their subqueries stay empty and are
			// skipped.
			while (this.executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				// Cabecalho de pedido
				if (EPedidoConfigLocalTipoDesconto.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					// Each check is a separate if, and the header value passed is the one matching
					// the field, for example getIdLocal for LOCAL_IDLOCAL.
					this.executarBusca = EPedidoConfigLocalTipoDesconto.LOCAL_IDLOCAL.addRestriction(subQuery, filtro,
							cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTabelaPreco.LOCALFILIAL_IDLOCAL.addRestriction(subQuery,
							filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigOperacaoTabelaPreco.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.TABELAPRECO_IDTABELAPRECO
							.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
				}
				if (EPedidoConfigOperacaoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA
							.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoCobranca());
				}
				if (EPedidoConfigTabelaPrecoCondicaoPagto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO
						.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoCondicaoPagto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO
							.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
				}
				if (EPedidoConfigLocalTabelaPreco.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTabelaPreco.PARCEIRO_IDPARCEIRO.addRestriction(subQuery,
							filtro, cabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigTipoPedidoTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTipoPedidoTabelaPreco.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(
							subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}
				if (EPedidoConfigLocalTabelaPreco.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTabelaPreco.IDUSUARIOLOGADO.addRestriction(subQuery, filtro,
							cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigLocalTabelaPreco.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTabelaPreco.IDUSUARIOPROFISSIONAL.addRestriction(subQuery,
							filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigLocalTabelaPreco.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTabelaPreco.SEGMENTO_IDSEGMENTO.addRestriction(subQuery,
							filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigLocalTipologia.TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTipologia.TIPOLOGIA_IDTIPOLOGIA.addRestriction(subQuery,
							filtro, cabecalhoLogic.getIdTipologia());
				}
				if (EPedidoConfigLocalTabelaPreco.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTabelaPreco.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(
							subQuery, filtro, cabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
				}
				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDOPERACAO.addRestriction(subQuery,
							filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLOPERACAO.addRestriction(subQuery,
							filtro);
				}
				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLTIPOOPERACAO
							.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDNATIVO.addIdnRestriction(subQuery,
							filtro);
				}
				// IDNPADRAO is only honoured in default mode; in list mode such a filter is
				// ignored.
				if (padrao && EPedidoConfigLocalTabelaPreco.IDNPADRAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTabelaPreco.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					// Marks the default filter as seen whatever the restriction returned; if it
					// returned false, executarBusca still makes getQuery return null.
					this.executarBuscaPadrao = true;
				}
			}
			// Verificando se existe filtros adicionados a query
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Adicionar a o objeto principal com o vinculo
				queryPrincipal.in("idLocalTipoDesconto", subQuery);
			}
		}
		// Verificando se existe filtros adicionados a query
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			// A null result tells adicionarNiveis to skip this link.
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

}
