/*
 * Builds Usuario query builders from a configured order-header search filter, and maps level
 * filter field names to screen-refresh flags. getQueryList and getQueryPadrao both delegate to
 * getQuery. getQuery can first add one level's links as idUsuario IN or NOT IN subqueries, then
 * adds the direct filters to the main query. Each link entity has its own builder: it makes one
 * subquery per filter type, passes each filter to the matching enum constant with a value read
 * from the header logic, and keeps only subqueries that received restrictions. Two instance fields
 * carry state through these helpers during one getQuery call: executarBusca, stored from every
 * restriction call and, once false, stopping the filter loops and making getQuery return null; and
 * executarBuscaPadrao, without which the default variant returns null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigCondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigParceiroLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigOperacaoUsuario;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuario;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioFilial;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioHierarquia;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioLocal;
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
 * Keeps per-call state in fields rather than locals, so each getQuery call resets them, the
 * private helpers update them, and only the end of that same call reads them.
 */
public class PedidoConfigUsuarioQuery implements IPedidoConfigUsuarioQuery {

	/**
	 * Starts true for each getQuery call and receives the boolean result of every restriction
	 * call; once it is false at a loop check, no further filter is read in any helper.
	 */
	private boolean executarBusca;
	/**
	 * Set true only by getUsuarioFilialQueryBuilder and getUsuarioHierarquiaQueryBuilder, when
	 * padrao is on and an IDNPADRAO filter is met; getQuery reads it only for the default variant.
	 */
	private boolean executarBuscaPadrao;

	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// List variant passes padrao false, so IDNPADRAO filters are never turned into
		// restrictions and executarBuscaPadrao has no effect on the result.
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);

	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// Default variant passes padrao true: IDNPADRAO filters become restrictions, and the
		// result is null unless at least one of them was met.
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);

	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {

		// Both flags must be reset here, because they outlive the call; without this a false left
		// by an earlier call would make every later call return null.
		this.executarBusca = true;
		this.executarBuscaPadrao = false;
		// Main query over Usuario whose top-level restrictions are ANDed; level links and direct
		// filters are added to it, or to the OR subquery nested inside it.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(Usuario.class, IRestriction.AND);

		if (buscaPorNivel) {
			// The level is looked up by its order number and then used without a null check, so it
			// has to exist whenever buscaPorNivel is true.
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);

			// With the OR group type, the level's restrictions are collected inside a distinct subquery
			// over Usuario and joined to the main query through idUsuario. Otherwise they are
			// added to the main query directly.
			if (IRestriction.OR == nivel.getGroupType()) {
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(Usuario.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idUsuario", subQuery);

				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);

			}
		}

		// Direct filters are added after the level links and share the same executarBusca; if a
		// link filter already cleared it, none of these filters is read.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();

		adicionarFiltros(cabecalhoLogic, padrao, filtroList, query);

		// Example: a list call where one restriction call returns false yields null. A default
		// call where every restriction succeeds but no UsuarioFilial or UsuarioHierarquia
		// IDNPADRAO filter appeared leaves executarBuscaPadrao false and also yields null, so
		// callers must handle null.
		if (!this.executarBusca) {
			query = null;
		} else if (padrao && !this.executarBuscaPadrao) {
			query = null;
		}

		return query;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void adicionarNiveis(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		// Links are visited in the set's iteration order; each link adds at most one IN or NOT IN
		// on idUsuario to the target query.
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {

			QueryBuilder<IQueryBuilder> subQuery;
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			// Reset per link so a builder made for an earlier link is never attached again.
			subQuery = null;
			// Usuario links build a subquery over Usuario itself, so it is matched straight
			// against idUsuario; continue skips the generic block below. If the builder returns
			// null, no later name matches "Usuario", subQuery stays null, and the link adds
			// nothing.
			if (nomeEntidadeVinculo.equalsIgnoreCase("Usuario")) {
				subQuery = getUsuarioQueryBuilder(cabecalhoLogic, padrao, vinculo);

				if (subQuery != null) {
					subQuery.setDistinct(true);
					if (vinculo.isNotIn()) {
						// NOT IN receives the built query object, while IN below receives the
						// builder itself.
						query.not_in("idUsuario", subQuery.getQueryObject());
					} else {
						query.in("idUsuario", subQuery);
					}

					continue;
				}
			}
			// Names are compared without regard to case; a name that matches none of these leaves
			// subQuery null and the link is skipped with no error.
			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoUsuario")) {
				subQuery = getOperacaoUsuarioQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("UsuarioFilial")) {
				subQuery = getUsuarioFilialQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal")) {
				subQuery = getUsuarioLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ParceiroLocal")) {
				subQuery = getParceiroLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("UsuarioHierarquia")) {
				subQuery = getUsuarioHierarquiaQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}

			// The builders below already return null when they collected nothing, and this also
			// checks the restriction list before linking. Projecting usuario makes the subquery
			// yield the related user, which is compared with idUsuario.
			if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				subQuery.addProjection("usuario");
				subQuery.setDistinct(true);

				// isNotIn turns the link into an exclusion: users matched by the subquery are
				// removed instead of required.
				if (vinculo.isNotIn()) {
					query.not_in("idUsuario", subQuery.getQueryObject());
				} else {
					query.in("idUsuario", subQuery);
				}

			}
		}
	}

	/**
	 * Builds one Usuario subquery per filter type, grouped by that type's group type and projected
	 * on idUsuario. adicionarFiltros fills it, and each non-empty one is added to a principal
	 * query grouped by the link's group type. Returns null when no filter type produced a
	 * restriction, for example when every filter has a field name that matches no constant below.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private QueryBuilder<IQueryBuilder> getUsuarioQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal;
		queryPrincipal = new QueryBuilder(Usuario.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(Usuario.class, tipoFiltro.getGroupType());

			subQuery.addProjection("idUsuario");
			subQuery.setDistinct(true);

			adicionarFiltros(cabecalhoLogic, padrao, filtroList, subQuery);

			// An empty subquery would constrain nothing, so it is left out of the principal query.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idUsuario", subQuery);
			}
		}

		// A null result tells adicionarNiveis that this link contributes no condition.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Sends each filter, matched by field name without regard to case, to the EPedidoConfigUsuario
	 * constant it names. The user-bound constants also receive the logged-in user id from the
	 * header logic. Used for the main query's direct filters and inside getUsuarioQueryBuilder.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void adicionarFiltros(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// The loop ends early when executarBusca turns false, leaving the remaining filters
		// unread.
		while (this.executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();

			String field = filtro.getFieldName();

			// The literal "IDUSUARIOLOGADO" is accepted as a second name for the
			// hierarchy-of-logged-user filter.
			if (EPedidoConfigUsuario.HIERARQUIA_USUARIOLOGADO.equalsIgnoreCase(field) || "IDUSUARIOLOGADO".equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigUsuario.HIERARQUIA_USUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
			}
			if (EPedidoConfigUsuario.USUARIO_LOGADO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigUsuario.USUARIO_LOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
			}
			// Filtros Secundários
			if (EPedidoConfigUsuario.NOME.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigUsuario.NOME.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigUsuario.PERFILACESSO_SGLPERFILACESSO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigUsuario.PERFILACESSO_SGLPERFILACESSO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigUsuario.IDNATIVO.equalsIgnoreCase(field)) {
				// IDNATIVO goes through addIdnRestriction rather than addRestriction, unlike the
				// other fields here.
				this.executarBusca = EPedidoConfigUsuario.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}

		}
	}

	/**
	 * Same shape as the other link builders, over OperacaoSegmento. Each filter type gives one
	 * subquery projected on the related user and joined through usuario.idUsuario. Header values
	 * used are the logged-in user, the professional user and the order type id; the other fields
	 * take their value from the filter alone.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private QueryBuilder<IQueryBuilder> getOperacaoUsuarioQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal;
		queryPrincipal = new QueryBuilder(OperacaoSegmento.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(OperacaoSegmento.class, tipoFiltro.getGroupType());

			subQuery.addProjection("usuario ");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

			// Guarded by executarBusca, so a failure in an earlier filter type or link leaves this
			// subquery empty and it is not joined.
			while (this.executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();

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

				// Segundaria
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
					// Both validity filters are checked against the current date from DateUtil,
					// not against a value carried by the filter.
					this.executarBusca = EPedidoConfigOperacaoUsuario.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoUsuario.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoUsuario.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}

			}
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Joined on usuario.idUsuario because the subquery's rows are the related users,
				// not OperacaoSegmento ids.
				queryPrincipal.in("usuario.idUsuario", subQuery);
			}
		}

		// Null when every filter type came out empty, so the caller adds no condition for this
		// link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;

	}

	/**
	 * Link builder over UsuarioFilial, taking the logged-in user, professional user, segment and
	 * sale branch from the header logic. Besides the hierarchy builder, this is the only place
	 * that can mark a default search as runnable.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private QueryBuilder<IQueryBuilder> getUsuarioFilialQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal;
		queryPrincipal = new QueryBuilder(UsuarioFilial.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(UsuarioFilial.class, tipoFiltro.getGroupType());

			subQuery.addProjection("usuario");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

				if (EPedidoConfigUsuarioFilial.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioFilial.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigUsuarioFilial.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioFilial.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigUsuarioFilial.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioFilial.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigUsuarioFilial.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioFilial.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}

				// IDNPADRAO is read only in default mode. executarBuscaPadrao is set even when the
				// restriction call returns false, but in that case executarBusca is false and
				// getQuery returns null anyway.
				if (padrao && EPedidoConfigUsuarioFilial.IDNPADRAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioFilial.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					this.executarBuscaPadrao = true;
				}

			}

			// Only subqueries that received at least one restriction are joined into the principal
			// query.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("usuario.idUsuario", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Link builder over UsuarioLocal, taking client id, local id, segment, logged-in user and
	 * professional user from the header logic, each matched to its EPedidoConfigUsuarioLocal
	 * constant.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private QueryBuilder<IQueryBuilder> getUsuarioLocalQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal;
		queryPrincipal = new QueryBuilder(UsuarioLocal.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(UsuarioLocal.class, tipoFiltro.getGroupType());

			subQuery.addProjection("usuario");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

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

			// Empty subqueries are dropped here, and an empty principal query becomes null below.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("usuario.idUsuario", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Link builder over ParceiroLocal, taking only client id, local id and segment from the header
	 * logic; no user id is supplied, so the user comes solely from the projected usuario.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private QueryBuilder<IQueryBuilder> getParceiroLocalQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal;
		queryPrincipal = new QueryBuilder(ParceiroLocal.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(ParceiroLocal.class, tipoFiltro.getGroupType());

			subQuery.addProjection("usuario");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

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
				queryPrincipal.in("usuario.idUsuario", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Link builder over UsuarioHierarquia. The superior-user filter receives the logged-in user
	 * id. IDNPADRAO counts only in default mode and marks the default search as runnable, while
	 * IDNUSUARIORESPONSAVEL is applied in both modes.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private QueryBuilder<IQueryBuilder> getUsuarioHierarquiaQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {

		QueryBuilder<IQueryBuilder> queryPrincipal;
		queryPrincipal = new QueryBuilder(UsuarioHierarquia.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(UsuarioHierarquia.class, tipoFiltro.getGroupType());

			subQuery.addProjection("usuario");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

			while (this.executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

				if (EPedidoConfigUsuarioHierarquia.USUARIOSUPERIOR_IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioHierarquia.USUARIOSUPERIOR_IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}

				// Same default-mode rule as in the UsuarioFilial builder: the padrao check comes
				// first, so in list mode this field adds nothing.
				if (padrao && EPedidoConfigUsuarioHierarquia.IDNPADRAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioHierarquia.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					this.executarBuscaPadrao = true;
				}

				if (EPedidoConfigUsuarioHierarquia.IDNUSUARIORESPONSAVEL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioHierarquia.IDNUSUARIORESPONSAVEL.addIdnRestriction(subQuery, filtro);
				}

			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("usuario.idUsuario", subQuery);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Turns the level filters' field names into the set of screen parts to refresh. For example,
	 * one filter named for the local id and one for the average term by local both give partner
	 * and local, and the set holds each only once.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {

		final Set<EAtualizarTela> retorno = new HashSet<>();

		final List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();

			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			// Names that EAtualizarTela does not recognise give null and skip this block, but they
			// are still checked against the payment-condition field below.
			if (eAtualizarTela != null) {
				// compareTo of zero means the same enum constant: a change of local also requires
				// the partner part to refresh.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}

				retorno.add(eAtualizarTela);
			}

			// The average-term-by-local payment condition depends on both partner and local, so
			// both are flagged.
			if (EPedidoConfigCondicaoPagamento.PRAZOMEDIO_LOCAL.equalsIgnoreCase(fieldName)) {
				retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				retorno.add(EAtualizarTela.LOCAL_IDLOCAL);
			}
		}

		// An empty filter list gives an empty set; being a HashSet, it has no defined order.
		return retorno;

	}

}
