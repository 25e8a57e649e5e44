/*
 * Turns an order configuration's search filters into a Parceiro query, or null when no query
 * should run. getQueryList and getQueryPadrao both go through getQuery. getQuery first applies the
 * restrictions of one configured level through adicionarNiveis, which hands each link to the
 * builder for its entity. It then adds the direct Parceiro filters. The two boolean fields carry
 * state across that whole chain: any enum restriction that returns false stops the remaining
 * filter loops and makes the result null. Because they live on the instance, one instance must not
 * build two queries at once.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTransportador;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalTransportador;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigParceiroLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigParceiroTransportador;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.parceiro.EPedidoConfigParceiro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.parceiro.EPedidoConfigParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto.EPedidoConfigTabelaPrecoProduto;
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
 * Each entity builder follows one shape. The outer query is grouped by the link's group type. Each
 * tipoFiltro becomes a distinct, projected subquery grouped by its own type. A subquery is
 * attached only if it gained a restriction, and the builder returns null if nothing was attached.
 */
public class PedidoConfigParceiroQuery implements IPedidoConfigParceiroQuery {

	/**
	 * Starts true for each getQuery call and takes the result of every addRestriction call. Once
	 * it is false, every later filter loop in this call exits at once, and getQuery returns null.
	 */
	private boolean executarBusca;
	/**
	 * Set true only by getLocalTransportadorQueryBuilder, when the default search meets an
	 * IDNPADRAO filter. getQuery returns null for a default search unless this became true.
	 */
	private boolean executarBuscaPadrao;

	/**
	 * Maps each level filter's field name to an EAtualizarTela value and skips names for which get
	 * returns null. A local filter also adds PARCEIRO_IDPARCEIRO, so a level filter mapping to
	 * LOCAL_IDLOCAL yields both LOCAL_IDLOCAL and PARCEIRO_IDPARCEIRO. The Set keeps one copy of
	 * any value that several filters produce.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {

		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();

		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {

			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);

			if (eAtualizarTela != null) {

				// For enum constants, compareTo returning 0 means the same constant.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}

		return retorno;
	}

	/**
	 * Builds the list variant of the query. The default-transportador flag is not consulted here.
	 */
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	/**
	 * Builds the default variant. It comes back null unless the chosen level includes a
	 * LocalTransportador link with an IDNPADRAO filter, so with buscaPorNivel false it is always
	 * null.
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	@SuppressWarnings("unchecked")
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {

		// Must be reset before the levels are built, because adicionarNiveis and the builders read
		// and overwrite these same flags.
		this.executarBusca = true;
		this.executarBuscaPadrao = false;

		// The root query is over Parceiro, and its restrictions are combined with AND.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Parceiro.class, IRestriction.AND);

		WsConfigPedidoNivelTO nivel;

		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();

		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		String field;

		// ANTES DAS RESTRIÇÕES SOBRE PARCEIRO DEVEMOS ANALISAR AS RESTRIÇÕES DOS NIVEIS!!
		if (buscaPorNivel) {

			// ordemNivel selects which configured level is applied. Only that one level is used
			// per call.
			nivel = filtroBusca.getNivel(ordemNivel);

			// For the OR group type, the level restrictions go into a distinct Parceiro subquery,
			// joined by idParceiro. For any other group type they go straight onto the main query.
			if (IRestriction.OR == nivel.getGroupType()) {

				// The OR subquery is attached to the main query before adicionarNiveis adds its
				// restrictions to the same builder.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Parceiro.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idParceiro", subQuery);
				this.adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);

			} else {

				this.adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// If a level restriction already turned executarBusca false, none of the direct filters
		// are applied.
		while (this.executarBusca && iterator.hasNext()) {

			WsConfigPedidoFiltro filtro = iterator.next();
			field = filtro.getFieldName();

			// The checks are independent ifs rather than else-ifs, so each filter is tested
			// against every supported field. A field matching none of them is ignored.
			if (EPedidoConfigParceiro.NOMEPARCEIRO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigParceiro.NOMEPARCEIRO.addRestriction(query, filtro);
			}

			if (EPedidoConfigParceiro.SGLTIPOPESSOA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigParceiro.SGLTIPOPESSOA.addRestriction(query, filtro);
			}

			if (EPedidoConfigParceiro.NUMEROMATRICULA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigParceiro.NUMEROMATRICULA.addRestriction(query, filtro);
			}

			// Restrição do IDN na configuração do pedido.
			if (EPedidoConfigParceiro.IDNATIVO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigParceiro.IDNATIVO.addIdnRestriction(query, filtro);
			}
		}

		// Rejection outranks the default check. A failed restriction gives null in either mode,
		// and a default search also needs the flag that only the LocalTransportador builder sets.
		if (!this.executarBusca) {
			query = null;
		} else if (padrao && !this.executarBuscaPadrao) {
			query = null;
		}

		return query;
	}

	/**
	 * Adds one restriction to the given query per link of the level, always on idParceiro. A link
	 * marked isNotIn becomes not_in with the built query object, and any other link becomes in
	 * with the builder itself.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {

		WsConfigPedidoVinculoTO vinculo;
		String nomeEntidadeVinculo;

		QueryBuilder<IQueryBuilder> subQuery = null;

		// Links are processed in the order the set iterates.
		Set<Long> vinculoSet = nivel.getVinculoSet();

		for (Long ordemVinculo : vinculoSet) {

			vinculo = nivel.getVinculo(ordemVinculo);
			nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			// Reset per link so a builder result from the previous link cannot be attached again.
			subQuery = null;

			// Entity names are matched case-insensitively. A name matching no branch leaves
			// subQuery null, and that link adds nothing.
			if (nomeEntidadeVinculo.equalsIgnoreCase("Parceiro")) {

				subQuery = this.getParceiroQueryBuilder(cabecalhoLogic, padrao, vinculo);

				// A null result means none of the link's tipoFiltros produced a restriction. The
				// code then falls through to the later checks, none of which match this name, so
				// nothing is added.
				if (subQuery != null) {

					subQuery.setDistinct(true);

					if (vinculo.isNotIn()) {
						query.not_in("idParceiro", subQuery.getQueryObject());
					} else {
						query.in("idParceiro", subQuery);
					}

					// Skips the generic tail, which would otherwise project "parceiro" on a
					// Parceiro query.
					continue;
				}

			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("ParceiroTipoParceiro")) {
				subQuery = this.getParceiroTipoParceiroQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("ParceiroLocal")) {
				subQuery = this.getParceiroLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			// Transportador links compare idParceiro with the transportador side of
			// ParceiroTransportador, not the parceiro side. That is why this branch projects
			// "transportador" and returns before the generic tail.
			if (nomeEntidadeVinculo.equalsIgnoreCase("ParceiroTransportador")) {

				subQuery = this.getParceiroTransportadorQueryBuilder(cabecalhoLogic, padrao, vinculo);

				if (subQuery != null) {

					subQuery.addProjection("transportador");
					subQuery.setDistinct(true);

					if (vinculo.isNotIn()) {
						query.not_in("idParceiro", subQuery.getQueryObject());
					} else {
						query.in("idParceiro", subQuery);
					}

					continue;
				}

			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal")) {
				subQuery = this.getUsuarioLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("LocalTransportador")) {
				subQuery = this.getLocalTransportadorQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			// The remaining entities share this tail, which projects "parceiro" so the outer
			// idParceiro comparison receives parceiro references.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {

				subQuery.addProjection("parceiro");
				subQuery.setDistinct(true);

				if (vinculo.isNotIn()) {
					query.not_in("idParceiro", subQuery.getQueryObject());
				} else {
					query.in("idParceiro", subQuery);
				}
			}
		}
	}

	/**
	 * The inner subqueries project idParceiro. The returned outer query has no projection of its
	 * own; adicionarNiveis only marks it distinct before attaching it.
	 */
	private QueryBuilder<IQueryBuilder> getParceiroQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Parceiro.class, vinculo.getGroupType());

		WsConfigPedidoTipoFiltroTO tipoFiltro;
		List<WsConfigPedidoFiltro> filtroList;
		Iterator<WsConfigPedidoFiltro> iterator;
		WsConfigPedidoFiltro filtro;
		String field;

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		// For example, with a link group type of OR and two tipoFiltros, one holding a name filter
		// and one holding only unknown fields, the outer query gets a single in restriction. With
		// no tipoFiltros at all, the method returns null.
		for (Long ordemTipoFiltro : tipoFiltroSet) {

			tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Parceiro.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idParceiro");
			subQuery.setDistinct(true);

			iterator = filtroList.iterator();

			// Guarded by the shared flag, so a rejection in an earlier link or tipoFiltro leaves
			// this subquery without restrictions.
			while (this.executarBusca && iterator.hasNext()) {

				filtro = iterator.next();
				field = filtro.getFieldName();

				if (EPedidoConfigParceiro.NOMEPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiro.NOMEPARCEIRO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigParceiro.SGLTIPOPESSOA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiro.SGLTIPOPESSOA.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigParceiro.NUMEROMATRICULA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiro.NUMEROMATRICULA.addRestriction(subQuery, filtro);
				}

				// Restrição do IDN na configuração do pedido.
				if (EPedidoConfigParceiro.IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiro.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
			}

			// An empty subquery is dropped instead of being attached. Attaching it would add a
			// membership test with no filter behind it.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idParceiro", subQuery);
			}

		} // end for

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Only the TIPOPARCEIRO_SGLTIPOPARCEIRO field is honoured here. Other field names in the
	 * tipoFiltro add nothing.
	 */
	private QueryBuilder<IQueryBuilder> getParceiroTipoParceiroQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ParceiroTipoParceiro.class, vinculo.getGroupType());

		WsConfigPedidoTipoFiltroTO tipoFiltro;
		List<WsConfigPedidoFiltro> filtroList;
		Iterator<WsConfigPedidoFiltro> iterator;
		WsConfigPedidoFiltro filtro;
		String field;

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {

			tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ParceiroTipoParceiro.class, tipoFiltro.getGroupType());
			subQuery.addProjection("parceiro");
			subQuery.setDistinct(true);

			iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {

				filtro = iterator.next();
				field = filtro.getFieldName();

				if (EPedidoConfigParceiroTipoParceiro.TIPOPARCEIRO_SGLTIPOPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiroTipoParceiro.TIPOPARCEIRO_SGLTIPOPARCEIRO.addRestriction(subQuery, filtro);
				}

			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The subquery projects parceiro, so the outer ParceiroTipoParceiro rows are
				// matched through their parceiro's id.
				queryPrincipal.in("parceiro.idParceiro", subQuery);
			}

		} // end for

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Each supported field's restriction also receives the matching header value from
	 * cabecalhoLogic: client, local or segment.
	 */
	private QueryBuilder<IQueryBuilder> getParceiroLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ParceiroLocal.class, vinculo.getGroupType());

		WsConfigPedidoTipoFiltroTO tipoFiltro;
		List<WsConfigPedidoFiltro> filtroList;
		Iterator<WsConfigPedidoFiltro> iterator;
		WsConfigPedidoFiltro filtro;
		String field;

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {

			tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ParceiroLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("parceiro");
			subQuery.setDistinct(true);

			iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {

				filtro = iterator.next();
				field = filtro.getFieldName();

				if (EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}

				if (EPedidoConfigParceiroLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiroLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}

				if (EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("parceiro.idParceiro", subQuery);
			}

		} // end for

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Filters ParceiroTransportador rows by client, sales branch, logged user, professional user
	 * and segment, each paired with the corresponding header value. The IDNPADRAO restriction is
	 * added only in the default search.
	 */
	private QueryBuilder<IQueryBuilder> getParceiroTransportadorQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ParceiroTransportador.class, vinculo.getGroupType());

		WsConfigPedidoTipoFiltroTO tipoFiltro;
		List<WsConfigPedidoFiltro> filtroList;
		Iterator<WsConfigPedidoFiltro> iterator;
		WsConfigPedidoFiltro filtro;
		String field;

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {

			tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ParceiroTransportador.class, tipoFiltro.getGroupType());
			subQuery.addProjection("transportador");
			subQuery.setDistinct(true);

			iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {

				filtro = iterator.next();
				field = filtro.getFieldName();

				if (EPedidoConfigParceiroTransportador.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiroTransportador.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}

				// This field constant is reused from the price-table enum and is paired with the
				// header's sales-branch id.
				if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}

				if (EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}

				if (EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}

				if (EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				// Na busca padrao, restringe ao transportador preferencial.
				if ((padrao) && (EPedidoConfigParceiroTransportador.IDNPADRAO.equalsIgnoreCase(field))) {
					// Unlike the LocalTransportador builder, this branch does not set
					// executarBuscaPadrao. Matching it here alone does not let a default search
					// return a query.
					this.executarBusca = EPedidoConfigParceiroTransportador.IDNPADRAO.addIdnRestriction(subQuery, filtro);
				}

			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Matched on transportador.idParceiro, because the subquery projects
				// transportador.
				queryPrincipal.in("transportador.idParceiro", subQuery);
			}

		} // end for

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Adicionado as entidades LocalTransportador para trazer o IDN Preferencia.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTransportadorQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		// The outer query is over ParceiroLocal, while each inner subquery is over
		// LocalTransportador and projects transportador. adicionarNiveis then projects "parceiro"
		// from this outer ParceiroLocal query.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ParceiroLocal.class, vinculo.getGroupType());

		WsConfigPedidoTipoFiltroTO tipoFiltro;
		List<WsConfigPedidoFiltro> filtroList;
		Iterator<WsConfigPedidoFiltro> iterator;
		WsConfigPedidoFiltro filtro;
		String field;

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {

			tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalTransportador.class, tipoFiltro.getGroupType());
			subQuery.addProjection("transportador");
			subQuery.setDistinct(true);

			iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {

				filtro = iterator.next();
				field = filtro.getFieldName();

				if (EPedidoConfigLocalTransportador.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigLocalTransportador.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}

				// Na busca padrao, restringe ao transportador preferencial.
				if ((padrao) && (EPedidoConfigLocalTransportador.IDNPADRAO.equalsIgnoreCase(field))) {
					this.executarBusca = EPedidoConfigLocalTransportador.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					// Set whenever the default search meets this field, whatever addIdnRestriction
					// returned. A rejection still nulls the result through executarBusca.
					this.executarBuscaPadrao = true;
				}

			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Outer ParceiroLocal rows are kept when their local.idLocal is in the subquery's
				// projected values.
				queryPrincipal.in("local.idLocal", subQuery);
			}

		} // end for

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Filters UsuarioLocal rows by client, local, segment, logged user and professional user. Each
	 * restriction is paired with the header value of the same kind.
	 */
	private QueryBuilder<IQueryBuilder> getUsuarioLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(UsuarioLocal.class, vinculo.getGroupType());

		WsConfigPedidoTipoFiltroTO tipoFiltro;
		List<WsConfigPedidoFiltro> filtroList;
		Iterator<WsConfigPedidoFiltro> iterator;
		WsConfigPedidoFiltro filtro;
		String field;

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {

			tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(UsuarioLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("parceiro");
			subQuery.setDistinct(true);

			iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {

				filtro = iterator.next();
				field = filtro.getFieldName();

				if (EPedidoConfigUsuarioLocal.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioLocal.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}

				if (EPedidoConfigUsuarioLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}

				if (EPedidoConfigUsuarioLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				if (EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}

				if (EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The subquery projects parceiro, so the outer UsuarioLocal query is matched on
				// parceiro.idParceiro.
				queryPrincipal.in("parceiro.idParceiro", subQuery);
			}

		} // end for

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

}
