/*
 * Builds the query-builder trees that select Segmento rows for the order configurator, from a
 * filter object that carries direct filters and numbered levels of links to related entities.
 * getQueryList and getQueryPadrao both go through getQuery, which starts a root Segmento query,
 * adds one level's link restrictions through adicionarNiveis and the per-entity builders, and then
 * adds the direct filters through adicionarFiltros. The two instance flags are reset at the start
 * of each getQuery and written by the filter loops. A false result from any addRestriction or
 * addIdnRestriction call ends filtering and makes getQuery return null, and the default variant
 * also returns null unless an IDNPADRAO filter was applied. getFiltrosNiveis separately maps level
 * filter field names to EAtualizarTela values.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.SegmentoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigSegmentoGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalFilial;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigLocalSegmento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigOperacaoSegmento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigSegmento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigSegmentoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioFilial;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigSegmentoQuery implements IPedidoConfigSegmentoQuery {

	/**
	 * Cleared whenever an addRestriction or addIdnRestriction call returns false. Every filter
	 * loop checks it before taking the next filter, and getQuery returns null when it ends false.
	 */
	private boolean executarBusca;
	/**
	 * Set only when padrao is true and an IDNPADRAO filter is applied in the UsuarioFilial,
	 * LocalFilial or LocalSegmento builders; without it getQueryPadrao yields null. Both flags are
	 * instance state reset by getQuery, so one instance tracks a single build at a time.
	 */
	private boolean executarBuscaPadrao;

	/**
	 * Collects the EAtualizarTela values named by the level filters. Field names that
	 * EAtualizarTela.get does not map (null) are skipped, and the HashSet drops repeats.
	 * LOCAL_IDLOCAL also brings in PARCEIRO_IDPARCEIRO: filters named for LOCAL_IDLOCAL and for an
	 * unmapped field give the set {LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO}.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// compareTo returning zero means the same enum constant, so this is an identity
				// test; the partner value is added alongside the local one, not instead of it.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}

	/**
	 * Builds the list query with padrao false, so IDNPADRAO filters are skipped and the result is
	 * null only when a restriction call returned false.
	 */
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	/**
	 * Builds the default query: IDNPADRAO filters in the UsuarioFilial, LocalFilial and
	 * LocalSegmento links are applied, and the result is null unless at least one of them was
	 * reached.
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	/**
	 * Shared builder behind both public variants. Order matters: the flags are reset first, level
	 * links are added before direct filters, and the null checks run last so they see every flag
	 * change. When buscaPorNivel is false only the direct filters are applied, and ordemNivel is
	 * not read.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
		// Start each build assuming the search runs and no default filter has been seen; values
		// left by an earlier call would otherwise decide this one.
		executarBusca = true;
		executarBuscaPadrao = false;
		// Root query over Segmento whose restrictions are joined with AND, so level links and
		// direct filters must all hold.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Segmento.class, IRestriction.AND);

		if (buscaPorNivel) {
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// For a level with the OR group type, its links are collected in a separate distinct
			// Segmento subquery, and the root matches on idSegmento. Other group types add the
			// link restrictions straight to the root query, which was built with group type AND.
			if (IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Segmento.class, IRestriction.OR);
				subQuery.setDistinct(true);
				// The subquery is attached to the root first and then filled by adicionarNiveis,
				// so the level's links are combined with OR inside it.
				query.in("idSegmento", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// Direct filters go on the root itself, after the level links. They stop at once if a
		// level filter has already turned executarBusca false.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(filtroList, query);

		// A false restriction result overrides everything, and the caller gets null instead of a
		// partial query. For example, padrao true with an applied IDNPADRAO filter but a later
		// false result still returns null.
		if (!executarBusca) {
			query = null;
		} else if (padrao) {
			if (!executarBuscaPadrao) {
				query = null;
			}
		}
		return query;
	}

	/**
	 * Adds one restriction on idSegmento per link of the level, in the order of getVinculoSet. The
	 * link's entity name, compared without case, picks the builder. A link with a name matching no
	 * builder leaves subQuery null and is skipped, as is a link whose builder produced no
	 * restrictions. isNotIn chooses not_in over in; not_in is given the query object while in is
	 * given the builder.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			QueryBuilder<IQueryBuilder> subQuery = null;

			// A Segmento link already selects Segmento rows keyed by idSegmento, so it needs no
			// segmento projection and is handled apart from the other names.
			if (nomeEntidadeVinculo.equalsIgnoreCase("Segmento")) {
				subQuery = getSegmentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
				// Null means none of the link's filter groups produced a restriction, so the link
				// adds nothing.
				if (subQuery == null)
					continue;
				subQuery.setDistinct(true);
				if (vinculo.isNotIn()) {
					query.not_in("idSegmento", subQuery.getQueryObject());
				} else {
					query.in("idSegmento", subQuery);
				}
				continue;
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("UsuarioFilial")) {
				subQuery = getUsuarioFilialQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoSegmento")) {
				subQuery = getOperacaoSegmentoQueryBuilder(cabecalhoLogic, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal")) {
				subQuery = getUsuarioLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("LocalFilial")) {
				subQuery = getLocalFilialQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("LocalSegmento")) {
				subQuery = getLocalSegmentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("SegmentoGrupoProduto")) {
				subQuery = getSegmentoGrupoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("SegmentoTipoProduto")) {
				subQuery = getSegmentoTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			// The builders return null when empty, and the check on the restriction group also
			// skips any subquery that comes back with no conditions.
			if ((subQuery == null) || (subQuery.getQueryObject().getGroup().getRestrictions().isEmpty())) {
				continue;
			}

			// Projecting segmento lets the root compare idSegmento against the segments the linked
			// rows point to, and distinct drops repeated segments.
			subQuery.addProjection("segmento");
			subQuery.setDistinct(true);
			if (vinculo.isNotIn()) {
				query.not_in("idSegmento", subQuery.getQueryObject());
			} else {
				query.in("idSegmento", subQuery);
			}
		}
	}

	/**
	 * Builds a Segmento query for a Segmento link. Each filter group (tipoFiltro) becomes a
	 * distinct subquery projecting idSegmento, with its filters joined by the group's type, and
	 * the groups are joined by the link's type. Groups that end without restrictions are left out,
	 * and the method returns null when none remains. Example: groups {CODIGO} and {} give one
	 * in-restriction, while two empty groups give null.
	 */
	private QueryBuilder<IQueryBuilder> getSegmentoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Segmento.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Segmento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idSegmento");
			subQuery.setDistinct(true);
			adicionarFiltros(filtroList, subQuery);
			// adicionarFiltros adds nothing once executarBusca is false, which leaves the group
			// empty and drops it here.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idSegmento", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Adds the Segmento field filters CODIGO, DESCRICAO, SIGLA and IDNATIVO to the given query and
	 * ignores other field names. Each matched filter stores its call's boolean in executarBusca,
	 * and the loop stops at the first false, leaving later filters unapplied. Used both for the
	 * root's direct filters and for Segmento link groups.
	 */
	private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if (EPedidoConfigSegmento.CODIGO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigSegmento.CODIGO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigSegmento.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigSegmento.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigSegmento.SIGLA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigSegmento.SIGLA.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigSegmento.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigSegmento.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
		}
	}

	/**
	 * Builds a UsuarioFilial query for a link. There is one distinct subquery per filter group
	 * projecting segmento, and the outer query keeps rows whose segmento.idSegmento is in each
	 * group's result; groups combine by the link's type and filters by the group's type. Filters
	 * that carry a header value take it from cabecalhoLogic: logged user, professional user,
	 * segment or sales branch. Returns null when no group produced a restriction.
	 */
	private QueryBuilder<IQueryBuilder> getUsuarioFilialQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(UsuarioFilial.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(UsuarioFilial.class, tipoFiltro.getGroupType());
			subQuery.addProjection("segmento");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// executarBusca is shared, so a false result in an earlier link or group stops this
			// loop before its first filter.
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
				// IDNPADRAO is used only for the default query; in list mode such a filter is
				// skipped and adds nothing.
				if (padrao) {
					if (EPedidoConfigUsuarioFilial.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca = EPedidoConfigUsuarioFilial.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						// Records that a default filter was applied, which getQuery requires
						// before it returns the default query. The flag is set even if the call
						// just returned false; executarBusca then still makes the result null.
						executarBuscaPadrao = true;
					}
				}
			}
			// Skipping empty groups keeps them from adding an in-restriction over a subquery with
			// no conditions.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("segmento.idSegmento", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Same group-and-link shape as the UsuarioFilial builder, over OperacaoSegmento. It takes no
	 * padrao flag, so it never touches executarBuscaPadrao. Segment and operation id filters take
	 * their values from cabecalhoLogic, while the acronym, active-flag, value and minimum and
	 * maximum value filters use only the filter itself.
	 */
	private QueryBuilder<IQueryBuilder> getOperacaoSegmentoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoSegmento.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoSegmento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("segmento");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigOperacaoSegmento.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigOperacaoSegmento.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoSegmento.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.VALOR.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.VALORMINIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.VALORMAXIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoSegmento.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("segmento.idSegmento", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * Same group-and-link shape, also querying UsuarioFilial, but it matches the
	 * EPedidoConfigUsuarioLocal filter names, taking partner (getIdCliente), local, segment and
	 * user values from cabecalhoLogic. This link has no IDNPADRAO branch, so it never sets
	 * executarBuscaPadrao.
	 */
	private QueryBuilder<IQueryBuilder> getUsuarioLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(UsuarioFilial.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(UsuarioFilial.class, tipoFiltro.getGroupType());
			subQuery.addProjection("segmento");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigUsuarioLocal.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigUsuarioLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigUsuarioLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("segmento.idSegmento", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * LocalFilial link builder with the shared group-and-link shape. Besides the SGLTIPOFILIAL
	 * filter, which uses only the filter itself, its filters take user, local, segment and
	 * sales-branch values from cabecalhoLogic.
	 */
	private QueryBuilder<IQueryBuilder> getLocalFilialQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalFilial.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalFilial.class, tipoFiltro.getGroupType());
			subQuery.addProjection("segmento");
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
				// In default mode IDNPADRAO applies here and marks executarBuscaPadrao, as in the
				// UsuarioFilial builder.
				if (padrao) {
					if (EPedidoConfigLocalFilial.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca = EPedidoConfigLocalFilial.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("segmento.idSegmento", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * LocalSegmento link builder with the shared shape; local, segment, partner (getIdCliente) and
	 * professional user values come from cabecalhoLogic, and USUARIO_IDUSUARIO is given the
	 * logged-in user id.
	 */
	private QueryBuilder<IQueryBuilder> getLocalSegmentoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(LocalSegmento.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalSegmento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("segmento");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigLocalSegmento.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalSegmento.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigLocalSegmento.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalSegmento.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigLocalSegmento.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalSegmento.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigLocalSegmento.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalSegmento.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigLocalSegmento.USUARIO_IDUSUARIO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalSegmento.USUARIO_IDUSUARIO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				// Default-mode branch: IDNPADRAO is applied and sets executarBuscaPadrao only when
				// padrao is true.
				if (padrao) {
					if (EPedidoConfigLocalSegmento.IDNPADRAO.equalsIgnoreCase(field)) {
						executarBusca = EPedidoConfigLocalSegmento.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("segmento.idSegmento", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * SegmentoGrupoProduto link builder with the shared shape. The product group filter takes
	 * cabecalhoLogic.getIdGrupoProduto(), and IDNEXPORTADOERP goes through addIdnRestriction;
	 * there is no IDNPADRAO branch here.
	 */
	private QueryBuilder<IQueryBuilder> getSegmentoGrupoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(SegmentoGrupoProduto.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(SegmentoGrupoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("segmento");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigSegmentoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigSegmentoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdGrupoProduto());
				}
				if (EPedidoConfigSegmentoGrupoProduto.IDNEXPORTADOERP.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigSegmentoGrupoProduto.IDNEXPORTADOERP.addIdnRestriction(subQuery, filtro);
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("segmento.idSegmento", subQuery);
			}
		}
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

	/**
	 * SegmentoTipoProduto link builder with the shared shape and a single filter name, whose value
	 * comes from cabecalhoLogic.getIdTipoProduto(). Any other field name leaves the group empty,
	 * so the group is dropped.
	 */
	private QueryBuilder<IQueryBuilder> getSegmentoTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(SegmentoTipoProduto.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(SegmentoTipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("segmento");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigSegmentoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigSegmentoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoProduto());
				}
			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("segmento.idSegmento", subQuery);
			}
		}
		// Null tells adicionarNiveis to skip the link instead of adding an in-restriction over an
		// empty query.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

}
