/*
 * Builds the Indexador queries for the currency field's option list and default value from the
 * configured direct filters, and works out which screen levels the field reacts to. getQueryList
 * and getQueryPadrao share getQuery. It returns null when a filter turns the search off, or, for
 * the default query, when no default filter was present. The two boolean fields carry that outcome
 * from adicionarFiltros back to getQuery, so they are reset at the start of each build.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.moeda.EPedidoConfigMoeda;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigMoedaQuery implements IPedidoConfigMoedaQuery {

	private boolean executarBusca;
	private boolean executarBuscaPadrao;
	
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}
	
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
		executarBusca = true;
		executarBuscaPadrao = false;
		// Restrictions added by the filters are combined with AND.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Indexador.class, IRestriction.AND);
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(cabecalhoLogic, padrao, filtroList, query);
		// Null tells the caller not to run the search. For the default query, a built query is
		// also dropped unless an IDNPADRAO filter was seen. For example, padrao true with only an
		// IDNATIVO filter returns null.
		if(!executarBusca) {
			query = null;
		}else if(padrao) {
			if(!executarBuscaPadrao) {
				query = null;
			}
		}
		return query;
	}

	private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic,boolean padrao, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// The loop stops as soon as a restriction reports that the search should not run, so later
		// filters are not applied.
		while(executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if(EPedidoConfigMoeda.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigMoeda.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			// Default-marker filters apply only when building the default query, and they are
			// recognized by the EPedidoConfigTipoPedido field name.
			if(padrao && EPedidoConfigTipoPedido.IDNPADRAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigMoeda.IDNPADRAO.addIdnRestriction(subQuery, filtro);
				executarBuscaPadrao = true;
			}
		}
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		// A LOCAL_IDLOCAL level also adds PARCEIRO_IDPARCEIRO, field names EAtualizarTela.get does
		// not resolve are skipped, and the set removes duplicates. For example, two filters
		// resolving to LOCAL_IDLOCAL yield a set of two entries.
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

}
