/*
 * Builds the TipoPedido query for the product order-type search and maps level filters to the
 * screen areas that must be refreshed. getQueryList and getQueryPadrao both go through getQuery,
 * so the list query and the default query are identical. getQuery walks the direct filters, adds
 * one AND restriction for each recognised field, and stops at the first restriction call that
 * returns false; in that case it returns null instead of a query. The stop flag lives in an
 * instance field, so every call on the same instance shares it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tipopedido.EPedidoConfigPedidoProdutoTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigBuscaProdutoTipoPedidoQuery implements IPedidoConfigBuscaProdutoTipoPedidoQuery {

	/**
	 * True while every restriction added so far reported success; getQuery resets it at the start
	 * of each call.
	 */
	private boolean executarBusca;

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		// Filter names that EAtualizarTela.get cannot map are skipped, and the set removes
		// duplicate areas.
		Set<EAtualizarTela> retorno = new HashSet<>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList(); 
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// A filter that maps to LOCAL_IDLOCAL also adds PARCEIRO_IDPARCEIRO: one local
				// filter yields the set {LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO}.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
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
		// Starts at true, so an empty direct-filter list yields an unrestricted AND query over
		// TipoPedido instead of null.
		executarBusca = true;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(TipoPedido.class, IRestriction.AND);
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		// The loop condition checks the flag, so the first restriction that returns false stops
		// the remaining filters from being read.
		for (Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); executarBusca && iterator.hasNext();) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			// Field names are compared ignoring case, and each filter is tested against all ten
			// fields. The IDN* flag fields use addIdnRestriction; code, description, sigla,
			// minimum quantity and minimum value use addRestriction.
			if (EPedidoConfigPedidoProdutoTipoPedido.CODIGO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.CODIGO.addRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.DESCRICAO.addRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.SGLTIPOPEDIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.SGLTIPOPEDIDO.addRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.IDNATIVO.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.IDNDISPONIVELPARAPEDIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.IDNDISPONIVELPARAPEDIDO.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.IDNCONSOMEFLEXINTEGRAL.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.IDNCONSOMEFLEXINTEGRAL.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.IDNREQUERVENDEDOR.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.IDNREQUERVENDEDOR.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.IDNASSINATURAOBRIGATORIA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.IDNASSINATURAOBRIGATORIA.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.QUANTIDADEMINIMA.addRestriction(query, filtro);
			}

			if (EPedidoConfigPedidoProdutoTipoPedido.VALORMINIMO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigPedidoProdutoTipoPedido.VALORMINIMO.addRestriction(query, filtro);
			}
		}
		// A false flag discards the partly built query, so callers get null.
		if (!executarBusca) {
			query = null;
		}
		return query;
	}

}
