/*
 * Builds the query that selects Operacao records for the order configurator from a search filter,
 * and reports which screen refresh keys that filter's level fields name. getQueryList and
 * getQueryPadrao both go through getQuery, which first applies one configured level and then adds
 * the direct filters on Operacao. Each link of the level is turned by a per-entity builder into a
 * subquery over Operacao or one of its Operacao* link entities, and that subquery is joined back
 * by operation id. Most restriction calls return a boolean that is stored in the shared
 * executarBusca field. Once it turns false, the remaining filter loops add nothing more and
 * getQuery returns null instead of a query.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.entity.api.model.OperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigOperacaoCondiPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigOperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigOperacaoLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.operacao.EPedidoConfigOperacao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigOperacaoSegmento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigOperacaoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigOperacaoTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigOperacaoTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigOperacaoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigOperacaoUsuario;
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

/**
 * Instances keep per-call state in their two fields, so calls that overlap on one instance read
 * and write the same flags. getQuery resets only executarBusca at its start.
 */
public class PedidoConfigOperacaoQuery implements IPedidoConfigOperacaoQuery {
	/**
	 * Set to true at the start of each getQuery call and overwritten by the result of each matched
	 * restriction call. Every filter loop tests it before each filter, so a false result ends
	 * filtering for the rest of the call and makes getQuery return null.
	 */
	private boolean executarBusca;
	/**
	 * Read only by getQuery: a default-mode call (padrao true) returns null unless this flag is
	 * true.
	 */
	private boolean executarBuscaPadrao;

	/**
	 * Collects the screen refresh keys named by the level filters of filtroBusca. Each filter's
	 * field name goes through EAtualizarTela.get, and names with no key give null and are skipped.
	 * The result is a HashSet, so a key named by several filters appears once and the order is
	 * unspecified.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(final IConfigPedidoFiltroBuscaVO filtroBusca) {
		final Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();

		// Only the level filter list is read, so direct filters never contribute refresh keys. The
		// list must not be null; an empty list yields an empty set.
		final List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (final WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			final String fieldName = wsConfigPedidoFiltro.getFieldName();
			final EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if (eAtualizarTela != null) {
				// compareTo returning zero marks the LOCAL_IDLOCAL key, which also pulls in
				// PARCEIRO_IDPARCEIRO. A list holding just that filter yields the two keys
				// LOCAL_IDLOCAL and PARCEIRO_IDPARCEIRO. LOCAL_IDLOCAL is added here and again
				// below, and the set keeps only one copy.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
					retorno.add(EAtualizarTela.LOCAL_IDLOCAL);
				}
				retorno.add(eAtualizarTela);
			}
		}

		return retorno;
	}

	/**
	 * Builds the list query: getQuery with padrao false, so the result is null only when a
	 * restriction call has cleared executarBusca.
	 */
	@Override
	public QueryBuilder<?> getQueryList(final IConfigPedidoFiltroBuscaVO filtroBusca, final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean buscaPorNivel, final long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}

	/**
	 * Builds the default-mode query: getQuery with padrao true. Besides the executarBusca check,
	 * this mode also needs executarBuscaPadrao to be true, or the result is null.
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(final IConfigPedidoFiltroBuscaVO filtroBusca, final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean buscaPorNivel, final long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	/**
	 * Works in a fixed order: reset executarBusca, apply level ordemNivel when buscaPorNivel is
	 * set, then add the direct filters. Levels come first, so a restriction that fails there
	 * leaves executarBusca false and the direct-filter loop does not run at all. The return is
	 * null when executarBusca ended false, or when padrao is set and executarBuscaPadrao is false.
	 * Otherwise it is the builder with all restrictions attached.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<?> getQuery(final IConfigPedidoFiltroBuscaVO filtroBusca, final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final boolean buscaPorNivel, final long ordemNivel) {
		// Must be reset here because the flag keeps its value from the previous call. Left false,
		// every filter loop below would stop at once and the method would return null.
		this.executarBusca = true;
		// Root query over Operacao whose top-level restrictions are combined with AND, so each
		// link IN clause and each direct filter must hold together.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Operacao.class, IRestriction.AND);

		if (buscaPorNivel) {
			// The level is looked up by its order number and used below without a null check, so
			// ordemNivel has to name a level present in filtroBusca.
			final WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);

			// For the OR group type on the level, the level's restrictions go into a separate distinct
			// subquery on Operacao, built with group type OR. The main query then keeps only an
			// idOperacao IN that subquery. For any other group type, the restrictions go straight
			// onto the main query, built with group type AND. The direct filters below are always
			// added to the main query.
			if (IRestriction.OR == nivel.getGroupType()) {
				final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Operacao.class, IRestriction.OR);
				subQuery.setDistinct(true);

				// The IN clause is attached before adicionarNiveis fills subQuery. It is attached
				// whether or not the level produces any restriction.
				query.in("idOperacao", subQuery);
				// Passing subQuery here makes every link clause of the level sit in the OR group
				// rather than on the AND root.
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}

		// Direct filters go on the root query in every mode. With buscaPorNivel false they are its
		// only restrictions, so a list whose field names match no constant leaves an Operacao
		// query with no restriction.
		final List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		adicionarFiltros(cabecalhoLogic, filtroList, query);

		// Checked after both the level and the direct filters: any restriction call that returned
		// false discards the whole query, including restrictions already attached to it.
		if (!this.executarBusca) {
			query = null;
		} else if (padrao && !this.executarBuscaPadrao) {
			// Default mode needs executarBuscaPadrao as well; when padrao is false this branch is
			// never taken.
			query = null;
		}

		return query;
	}

	/**
	 * Adds Operacao field filters to the given builder. That builder is the root query for direct
	 * filters, and a per-filter-type subquery when called from getOperacaoQueryBuilder. Each
	 * filter's field name is compared case-insensitively against the EPedidoConfigOperacao
	 * constants, and a match hands the filter to that constant. Its boolean result overwrites
	 * executarBusca, while names that match no constant add nothing and leave the flag as it was.
	 * cabecalhoLogic is not read here.
	 */
	private void adicionarFiltros(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final List<WsConfigPedidoFiltro> filtroList, final QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// Stops at the first false result. With filters A, B and C, where A's restriction returns
		// false, B and C are never looked at. The test uses the shared field, so a false left by
		// earlier level processing skips this loop entirely.
		while (this.executarBusca && iterator.hasNext()) {
			final WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();

			// The ifs are not chained with else, so every constant is tested for every filter, and
			// the flag keeps the result of the last matching call.
			if (EPedidoConfigOperacao.DESCRICAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigOperacao.SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigOperacao.SGLOPERACAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.SGLOPERACAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigOperacao.SGLTIPOVALOR.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.SGLTIPOVALOR.addRestriction(subQuery, filtro);
			}

			if (EPedidoConfigOperacao.QUANTIDADE.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.QUANTIDADE.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigOperacao.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigOperacao.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
			}

			if (EPedidoConfigOperacao.VALOR.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.VALOR.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigOperacao.VALORMINIMO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.VALORMINIMO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigOperacao.VALORMAXIMO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.VALORMAXIMO.addRestriction(subQuery, filtro);
			}

			// Validity filters ignore the filter's own values. They apply the check against the
			// current date from DateUtil.newDate(), which is taken again for each matching filter.
			if (EPedidoConfigOperacao.VIGENCIA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
			}
			if (EPedidoConfigOperacao.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
			}

			// The active-flag filter goes through addIdnRestriction rather than addRestriction.
			if (EPedidoConfigOperacao.IDNATIVO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigOperacao.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
		}
	}

	/**
	 * Turns each link of one level into an idOperacao IN or NOT IN clause on the given query.
	 * Links are visited in the iteration order of getVinculoSet, and each is fetched through
	 * getVinculo by its order number. The link's entity name, compared case-insensitively, picks
	 * the builder; a name matching none leaves subQuery null and the link is skipped. A builder
	 * that returns null, or one with no restrictions, adds nothing, so that link does not narrow
	 * the result.
	 */
	private void adicionarNiveis(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final QueryBuilder<IQueryBuilder> query, final WsConfigPedidoNivelTO nivel) {
		final Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {

			final WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			final String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			// Starts null so that an entity name matching no builder falls through to the
			// emptiness check and adds no clause.
			QueryBuilder<IQueryBuilder> subQuery = null;

			// Operacao links are handled apart. Their builder already projects idOperacao inside
			// its own subqueries, so no operacao projection is added, and continue skips the
			// shared handling below. When that builder returns null the code falls through, but
			// none of the later names match "Operacao", so subQuery stays null and the link is
			// dropped.
			if (nomeEntidadeVinculo.equalsIgnoreCase("Operacao")) {
				subQuery = getOperacaoQueryBuilder(cabecalhoLogic, vinculo);
				if (subQuery != null) {
					subQuery.setDistinct(true);
					// isNotIn reverses the link: operations matched by the link's filters are
					// excluded instead of required. The NOT IN form passes the built query object,
					// while the IN form passes the builder itself.
					if (vinculo.isNotIn()) {
						query.not_in("idOperacao", subQuery.getQueryObject());
					} else {
						query.in("idOperacao", subQuery);
					}
					continue;
				}
			}

			// Each remaining name picks the builder for one link entity, and these names differ
			// even ignoring case. At most one of them can match, so a later if never overwrites a
			// subquery set by an earlier one.
			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTabelaPreco")) {
				subQuery = getOperacaoTabelaPrecoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoSegmento")) {
				subQuery = getOperacaoSegmentoQueryBuilder(cabecalhoLogic, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoLocal")) {
				subQuery = getOperacaoLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoCondiPagamento")) {
				subQuery = getOperacaoCondiPagamentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoCobranca")) {
				subQuery = getOperacaoTipoCobrancaQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoPedido")) {
				subQuery = getOperacaoTipoPedidoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoUsuario")) {
				subQuery = getOperacaoUsuarioQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoGrupoProdutoUF")) {
				subQuery = getOperacaoGrupoProdutoUFQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoProduto")) {
				subQuery = getOperacaoTipoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			// Skips both a null result and a builder whose top-level group is empty.
			// getOperacaoLocalQueryBuilder returns a non-null builder with no restrictions when
			// its link has no filter types, and this check drops that case.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The link query projects the operacao association so it yields operations for the
				// idOperacao comparison. Distinct drops repeats when several link rows point to
				// the same operation.
				subQuery.addProjection("operacao");
				subQuery.setDistinct(true);

				if (vinculo.isNotIn()) {
					query.not_in("idOperacao", subQuery.getQueryObject());
				} else {
					query.in("idOperacao", subQuery);
				}
			}
		}
	}

	/**
	 * Builds one subquery over Operacao per filter type of the link, each projecting distinct
	 * idOperacao, filled by adicionarFiltros and combined with that filter type's group type. Each
	 * non-empty subquery becomes one idOperacao IN clause on queryPrincipal, which combines them
	 * with the link's group type. For example, a link with group type OR and two filter types
	 * yields operations matching either type's filters. Returns null when no filter type produced
	 * a restriction.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Operacao.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		// Filter types are visited in the iteration order of getTipoFiltroSet and fetched by their
		// order number.
		for (final Long ordemTipoFiltro : tipoFiltroSet) {

			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			// Each filter type gets its own subquery, so its filters combine under its own group
			// type, apart from the link's.
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Operacao.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idOperacao");
			subQuery.setDistinct(true);

			// Reuses the direct-filter logic, so the same field names and the same executarBusca
			// rule apply inside Operacao links.
			adicionarFiltros(cabecalhoLogic, filtroList, subQuery);

			// A filter type with an empty list, or whose names all miss, yields an empty subquery.
			// It is left out so it cannot add an IN clause with no restriction.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idOperacao", subQuery);
			}
		}

		// Null tells adicionarNiveis to fall through and drop this link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Follows the pattern shared by the link builders. For each filter type it builds an
	 * OperacaoTabelaPreco subquery projecting distinct operacao, combined with that type's group
	 * type. Each non-empty subquery is added to queryPrincipal as operacao.idOperacao IN, and
	 * these clauses combine with the link's group type. Filters tied to the order header also
	 * receive the price table id or the operation id from cabecalhoLogic. Returns null when no
	 * filter type produced a restriction.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoTabelaPrecoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		// With the link's group type AND, an operation must pass every filter type's subquery;
		// with OR, passing any one is enough.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTabelaPreco.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {

			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTabelaPreco.class, tipoFiltro.getGroupType());
			// Projecting distinct operacao makes the subquery yield the linked operations, which
			// the IN clause below matches on operacao.idOperacao.
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// Shares executarBusca with getQuery. A false result here adds no further filters to
			// this or any later filter type, link or direct filter, and getQuery then returns
			// null.
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				// Header-tied constants receive a third argument from cabecalhoLogic alongside
				// filtro. Constants without it work only from the filter itself.
				if (EPedidoConfigOperacaoTabelaPreco.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
				}
				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}

				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}

				// The active-flag filter goes through addIdnRestriction, like IDNATIVO in
				// adicionarFiltros.
				if (EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTabelaPreco.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTabelaPreco.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTabelaPreco.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VALORMAXIMO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTabelaPreco.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.PERCENTUALBASECALCULO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTabelaPreco.CODIGO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.CODIGO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTabelaPreco.DESCRICAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.DESCRICAO.addRestriction(subQuery, filtro);
				}

				// Validity filters ignore filtro and are checked against the current date.
				if (EPedidoConfigOperacaoTabelaPreco.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoTabelaPreco.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTabelaPreco.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}

			// Empty subqueries are skipped so they cannot add an unrestricted IN clause. A
			// subquery may still be attached after a filter has set executarBusca to false, but
			// getQuery then discards the whole query.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		// No restriction from any filter type means the link does not apply, and null makes
		// adicionarNiveis skip it.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Segment links follow the shared pattern. For each filter type a distinct OperacaoSegmento
	 * subquery projects operacao and is joined to queryPrincipal with operacao.idOperacao IN. The
	 * result is null when nothing was restricted. Segment and operation id filters also receive
	 * their values from cabecalhoLogic.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoSegmentoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoSegmento.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {

			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoSegmento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoSegmento.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigOperacaoSegmento.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}

				if (EPedidoConfigOperacaoSegmento.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoSegmento.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoSegmento.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoSegmento.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
			}

			// As in the other builders, a filter type that restricted nothing is skipped rather
			// than voiding the link.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Local links differ from the other builders in how an empty filter type is treated. If any
	 * filter type's subquery ends with no restriction, the whole link becomes null and the
	 * remaining filter types are not visited. For example, with filter types 1 and 2 where all of
	 * type 1's names miss, the result is null even if type 2 would have matched. With an empty
	 * filter type set the method returns a builder with no restrictions, which adicionarNiveis
	 * skips by its emptiness check.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoLocalQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoLocal.class, vinculo.getGroupType());
		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {

			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				// Header values used in this builder cover the logged user, professional user,
				// sales branch, local, both federative units, segment, operation and client, each
				// read from cabecalhoLogic only when its field name matches.
				if (EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}

				if (EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}

				if (EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.equalsIgnoreCase(field)) {
					// The origin unit comes from the filial logic and the destination unit from
					// the local logic, both reached through cabecalhoLogic. Each call chain runs
					// only when its field name matches.
					this.executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
				}

				if (EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				if (EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoLocal.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.VALORMAXIMO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoLocal.CODIGO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.CODIGO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OBSERVACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.OBSERVACAO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoLocal.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				// The partner filter receives the client id from cabecalhoLogic.
				if (EPedidoConfigOperacaoLocal.PARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoLocal.PARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
			}

			// Here an empty filter type voids the whole link and ends the loop, where the other
			// builders just skip it.
			if (subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal = null;
				break;
			} else {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}

		}

		return queryPrincipal;
	}

	/**
	 * Payment-condition links follow the shared pattern over OperacaoCondiPagamento, one distinct
	 * subquery per filter type joined by operacao.idOperacao IN. Header values come from
	 * cabecalhoLogic for the logged and professional users, order type, payment condition and
	 * operation. Returns null when no filter type produced a restriction.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoCondiPagamentoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoCondiPagamento.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {

			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoCondiPagamento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoCondiPagamento.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigOperacaoCondiPagamento.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}

				if (EPedidoConfigOperacaoCondiPagamento.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}

				if (EPedidoConfigOperacaoCondiPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
				}

				if (EPedidoConfigOperacaoCondiPagamento.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				// In this builder the active-flag filter is written directly as operacao.idnAtivo
				// equal to the byte 1, ignoring the filter's values. No boolean comes back, so
				// this filter never changes executarBusca.
				if (EPedidoConfigOperacaoCondiPagamento.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					subQuery.fieldByObject("operacao.idnAtivo", Byte.valueOf("1"));
				}

				if (EPedidoConfigOperacaoCondiPagamento.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoCondiPagamento.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoCondiPagamento.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.VALORMAXIMO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoCondiPagamento.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoCondiPagamento.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoCondiPagamento.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Billing-type links follow the shared pattern over OperacaoTipoCobranca. Billing type,
	 * segment and operation filters receive their values from cabecalhoLogic. Returns null when no
	 * filter type produced a restriction.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoTipoCobrancaQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTipoCobranca.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTipoCobranca.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoCobranca());
				}

				if (EPedidoConfigOperacaoTipoCobranca.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoCobranca.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoCobranca.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.VALORMAXIMO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.PERCENTUALBASECALCULO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoCobranca.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoTipoCobranca.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoCobranca.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Order-type links follow the shared pattern over OperacaoTipoPedido. Order type, sales branch
	 * and operation filters receive their values from cabecalhoLogic. Returns null when nothing
	 * was restricted.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoTipoPedidoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTipoPedido.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTipoPedido.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoTipoPedido.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}

				if (EPedidoConfigOperacaoTipoPedido.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}

				if (EPedidoConfigOperacaoTipoPedido.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoPedido.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoPedido.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoPedido.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoPedido.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.VALORMAXIMO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoPedido.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoPedido.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoPedido.DESCRICAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.DESCRICAO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoTipoPedido.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoTipoPedido.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoPedido.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Applies the EPedidoConfigOperacaoUsuario filters, with the logged user, professional user
	 * and order type from cabecalhoLogic. They go onto subqueries built on the OperacaoSegmento
	 * entity, joined by operacao.idOperacao IN like the other builders. Returns null when nothing
	 * was restricted.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoUsuarioQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoSegmento.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoSegmento.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoUsuario.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigOperacaoUsuario.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}

				if (EPedidoConfigOperacaoUsuario.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}

				if (EPedidoConfigOperacaoUsuario.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoUsuario.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoUsuario.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoUsuario.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoUsuario.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoUsuario.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.VALORMAXIMO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoUsuario.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoUsuario.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigOperacaoUsuario.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoUsuario.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * OperacaoGrupoProdutoUF links follow the shared pattern. Operation, sales branch and segment
	 * filters receive values from cabecalhoLogic, while the value and initial or final quantity
	 * filters work only from filtro. No validity or active-flag field is recognised here.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoGrupoProdutoUFQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoGrupoProdutoUF.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoGrupoProdutoUF.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoGrupoProdutoUF.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoGrupoProdutoUF.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigOperacaoGrupoProdutoUF.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}

				if (EPedidoConfigOperacaoGrupoProdutoUF.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEINICIAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEINICIAL.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEFINAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEFINAL.addRestriction(subQuery, filtro);
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		// A link whose filter types all came out empty yields null and is dropped by
		// adicionarNiveis.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Product-type links follow the shared pattern over OperacaoTipoProduto, with the product type
	 * id taken from cabecalhoLogic. Returns null when no filter type produced a restriction.
	 */
	@SuppressWarnings("unchecked")
	private QueryBuilder<IQueryBuilder> getOperacaoTipoProdutoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTipoProduto.class, vinculo.getGroupType());

		final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (final Long ordemTipoFiltro : tipoFiltroSet) {
			final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			final QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTipoProduto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("operacao");
			subQuery.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (this.executarBusca && iterator.hasNext()) {
				final WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();

				// Here the validity filters go through addRestriction with filtro, not through
				// vigencia with the current date as in the other builders, so any date handling
				// rests with the constant.
				if (EPedidoConfigOperacaoTipoProduto.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoProduto.VIGENCIA.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoProduto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoProduto.VIGENCIAOUSEMVIGENCIA.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoProduto());
				}
				if (EPedidoConfigOperacaoTipoProduto.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoProduto.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoProduto.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoProduto.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoTipoProduto.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoTipoProduto.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("operacao.idOperacao", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}
}
