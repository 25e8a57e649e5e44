/*
 * Builds the Tipologia queries the order configurator uses to list selectable tipologias or to
 * find the default one. getQuery starts an AND query on Tipologia and may add the links of one
 * configured level, where each Tipologia or LocalTipologia link becomes an in or not in subquery
 * on idTipologia. It then applies the direct filters. Two fields carry state through the private
 * methods within one call: executarBusca turns false when a filter's restriction reports that the
 * search should not run, and executarBuscaPadrao records that an IDNPADRAO filter was applied. The
 * result is null when the search is off, or when a default search saw no IDNPADRAO filter.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipologia.EPedidoConfigLocalTipologia;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipologia.EPedidoConfigTipologia;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigTipologiaQuery implements IPedidoConfigTipologiaQuery {

	/**
	 * Set to true at the start of each getQuery; a false result from any addRestriction clears it,
	 * which ends every later filter loop and makes getQuery return null.
	 */
	private boolean executarBusca;
	/**
	 * Reset at the start of each getQuery and set to true once an IDNPADRAO filter is applied.
	 */
	private boolean executarBuscaPadrao;

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// On enum constants compareTo is zero only for the same constant; the set absorbs
				// the second add of LOCAL_IDLOCAL just below.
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
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// List and default queries differ only in padrao, which enables IDNPADRAO filters and the
		// rule that a default query without one is discarded.
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
		// Por padrao comeca sempre como true; os filtros podem desligar a busca
		this.executarBusca = true;
		this.executarBuscaPadrao = false;

		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Tipologia.class, IRestriction.AND);
		if (buscaPorNivel) {
			// The level found for ordemNivel decides through its group type how its links are
			// combined.
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// The OR group type puts the level's links in a distinct subquery matched by idTipologia
			// instead of adding them to the main query.
			if (IRestriction.OR == nivel.getGroupType()) {
				// The links are ORed inside their own distinct Tipologia subquery. The main query
				// only requires idTipologia to be in it, so the direct filters below are still
				// ANDed with the ORed links as a whole.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Tipologia.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idTipologia", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// Filtros diretos...
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		// Direct filters come after the level links; if a link filter already cleared
		// executarBusca, this loop adds nothing.
		adicionarFiltros(padrao, filtroList, query);

		// Ajustar Retorno
		if (!executarBusca) {
			query = null;
		} else if (padrao && !executarBuscaPadrao) {
			query = null;
		}

		return query;
	}

	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		// Links are visited in the iteration order of the level's set, and each adds at most one
		// in or not in condition.
		for (Long ordemVinculo : vinculoSet) {

			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);

			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			QueryBuilder<IQueryBuilder> subQuery = null;

			// When the Tipologia builder returns null because no filter produced a restriction,
			// the name cannot also match LocalTipologia, so subQuery stays null and the link is
			// skipped.
			if (nomeEntidadeVinculo.equalsIgnoreCase("Tipologia")) {

				subQuery = getTipologiaQueryBuilder(cabecalhoLogic, padrao, vinculo);

				if (subQuery != null) {
					subQuery.setDistinct(true);
					if (vinculo.isNotIn()) {
						query.not_in("idTipologia", subQuery.getQueryObject());
					} else {
						query.in("idTipologia", subQuery);
					}
					continue;
				}
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("LocalTipologia")) {
				subQuery = getLocalTipologiaQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			// The LocalTipologia subquery is projected to its tipologia reference so its rows can
			// be compared with idTipologia.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				subQuery.addProjection("tipologia");
				subQuery.setDistinct(true);
				if (vinculo.isNotIn()) {
					query.not_in("idTipologia", subQuery.getQueryObject());
				} else {
					query.in("idTipologia", subQuery);
				}
			}
		}
	}

	private QueryBuilder<IQueryBuilder> getTipologiaQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		// Each filter type becomes a distinct subquery projecting idTipologia, and the link's
		// group type joins them. Null is returned when no filter type added a restriction, for
		// example when all its filters name fields not handled in adicionarFiltros.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Tipologia.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Tipologia.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idTipologia");
			subQuery.setDistinct(true);

			adicionarFiltros(padrao, filtroList, subQuery);

			// No caso de QueryBuilder de Tipologia o "in" e chamado aqui dentro...
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idTipologia", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	private void adicionarFiltros(boolean padrao, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		// The loop condition checks executarBusca, so once an addRestriction returns false no
		// further filter in this list or any later list is applied. Field names matching none of
		// the four cases are ignored.
		for (Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); executarBusca && iterator.hasNext();) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if (EPedidoConfigTipologia.CODIGO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipologia.CODIGO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipologia.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipologia.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipologia.SGLTIPOLOGIA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipologia.SGLTIPOLOGIA.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigTipologia.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigTipologia.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
		}
	}

	private QueryBuilder<IQueryBuilder> getLocalTipologiaQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		// Same shape as the Tipologia builder, but over LocalTipologia, with filters that take
		// their comparison value from the current order header.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalTipologia.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTipologia.class, tipoFiltro.getGroupType());
			subQuery.addProjection("tipologia");
			subQuery.setDistinct(true);
			for (Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); executarBusca && iterator.hasNext();) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigLocalTipologia.TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
					// Each header-dependent restriction receives the current value from
					// cabecalhoLogic, and its boolean result becomes executarBusca.
					executarBusca = EPedidoConfigLocalTipologia.TIPOLOGIA_IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipologia());
				}
				if (EPedidoConfigLocalTipologia.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipologia.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigLocalTipologia.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipologia.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigLocalTipologia.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipologia.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				// IDNPADRAO is honored only for default searches. Seeing it marks
				// executarBuscaPadrao even when the restriction cancels the search, but in that
				// case executarBusca being false still makes getQuery return null.
				if (padrao && EPedidoConfigLocalTipologia.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipologia.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					executarBuscaPadrao = true;
				}
			}

			// No caso de QueryBuilder de LocalTipologia o "in" e chamado aqui dentro...
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The outer LocalTipologia query matches the tipologia.idTipologia path against
				// the tipologia projected by each filter-type subquery.
				queryPrincipal.in("tipologia.idTipologia", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}
}
