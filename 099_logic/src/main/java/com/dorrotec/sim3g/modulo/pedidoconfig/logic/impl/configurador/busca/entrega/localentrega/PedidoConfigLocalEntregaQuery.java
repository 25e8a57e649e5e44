/*
 * Builds the query that lists Local rows usable as delivery places for an order header, or returns
 * null when no search should run. getQueryList and getQueryPadrao both delegate to getQuery. It
 * needs a client id on the header, optionally adds the restrictions of one configured level, then
 * adds the direct filters on Local. A level holds vinculos, each naming a linked entity; each
 * vinculo becomes a subquery that yields places and is attached to the outer query as an IN or NOT
 * IN on idLocal. The two boolean fields are reset by getQuery and written by every builder method
 * during one build, so one instance must not run two builds at the same time.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalTipoLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigOperacaoLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigParceiroLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigOperacaoTabelaPreco;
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

public class PedidoConfigLocalEntregaQuery implements IPedidoConfigLocalEntregaQuery {
	/**
	 * Set to true at the start of each getQuery that has a client. Every restriction helper stores
	 * its boolean result here. Once it is false, all filter loops stop and getQuery returns null.
	 */
	private boolean executarBusca;
	/**
	 * Starts false on each build and is set to true only when a LocalTipoLocal IDNPADRAO filter is
	 * applied during a padrao build. A padrao build that leaves it false returns null.
	 */
	private boolean executarBuscaPadrao;
	
	/**
	 * Maps the field name of each level filter to an EAtualizarTela constant and skips names for
	 * which get returns null. A filter that maps to LOCAL_IDLOCAL also adds PARCEIRO_IDPARCEIRO.
	 * For example, filters mapping to LOCAL_IDLOCAL twice, plus one unknown name, give
	 * {LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO}, because the set drops the duplicate.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for(WsConfigPedidoFiltro wsConfigPedidoFiltro: filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if(eAtualizarTela!=null) {
				// For enum constants, compareTo returning 0 means this is the same constant as
				// LOCAL_IDLOCAL.
				if(EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela)==0) {
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}
	
	/**
	 * Uses padrao false, so IDNPADRAO filters are ignored and do not decide whether a query is
	 * returned.
	 */
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}
	
	/**
	 * Uses padrao true, so the result is null unless the level contains a LocalTipoLocal IDNPADRAO
	 * filter that gets applied.
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel, long ordemNivel) {
		QueryBuilder query;
		// With no usable client id, no query is built. The flags are not reset here and keep their
		// values from the previous build.
		if(ModelUtil.isEmptyAndIsNew(cabecalhoLogic.getIdCliente())) {
			query = null;
		} else {
			// Both flags are reset here because every helper below reads and writes them during
			// this build.
			executarBusca = true;
			executarBuscaPadrao = false;
			// The outer query is an AND group, so every level and direct restriction added to it
			// must hold for a place.
			query = new QueryBuilder(Local.class, IRestriction.AND);
			
			if(buscaPorNivel) {
				// Takes the level whose order number is ordemNivel. When buscaPorNivel is false,
				// levels are skipped and only the direct filters apply.
				WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
				
				// grupo do tipo OR: os vínculos do nível são agrupados numa subconsulta própria
				if(IRestriction.OR == nivel.getGroupType()) {
					QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(Local.class, IRestriction.OR);
					subQuery.setDistinct(true);
					// The IN is attached before the subquery is filled. adicionarNiveis then adds
					// each vinculo to subQuery, so a place matching any one vinculo passes.
					query.in("idLocal", subQuery);
					adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
				} else {
					adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
				}
			}
			// Direct filters go on the outer query after the level. adicionarFiltros does nothing
			// here if a level restriction already set executarBusca to false.
			List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
			adicionarFiltros(filtroList, query);
			
			// A failed restriction is checked first and yields null in either mode. Example:
			// padrao true with a level holding only OperacaoLocal filters leaves
			// executarBuscaPadrao false, so the result is null.
			if(!executarBusca) {
				query=null;
			} else {
				if(padrao && !executarBuscaPadrao) {
					query=null;
				}
			}
		}
		return query;
	}

	/**
	 * Walks the vinculos in the order of their set and builds one subquery per vinculo. A vinculo
	 * whose builder returns null, or whose subquery has no restriction, adds nothing to query.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for(Long ordemVinculo: vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			QueryBuilder<IQueryBuilder> subQuery = null;
			// A Local vinculo is handled on its own because its subquery is already over Local.
			// The continue skips the generic step below, which would add a "local" projection. If
			// the builder returns null, control falls through, no other name matches, and nothing
			// is added.
			if(nomeEntidadeVinculo.equalsIgnoreCase("Local")) {
				subQuery = getLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
				if(subQuery!=null) {
					subQuery.setDistinct(true);
					// isNotIn on the vinculo chooses whether matching places are excluded or
					// required.
					if(vinculo.isNotIn()) {
						query.not_in("idLocal", subQuery.getQueryObject());
					} else {
						query.in("idLocal", subQuery);
					}
					continue;
				}
			}
			// Entity names are compared ignoring case. An unrecognised name leaves subQuery null,
			// so that vinculo is ignored.
			if(nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoLocal")) {
				subQuery = getLocalTipoLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase("OperacaoLocal")) {
				subQuery = getOperacaoLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase("ParceiroLocal")) {
				subQuery = getParceiroLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal")) {
				subQuery = getUsuarioLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			// Only a subquery with at least one restriction in its top group is attached.
			if(subQuery!=null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Projecting "local" makes the link-table rows return their place, which is then
				// compared with idLocal of the outer query.
				subQuery.addProjection("local");
				subQuery.setDistinct(true);
				if(vinculo.isNotIn()) {
					query.not_in("idLocal", subQuery.getQueryObject());
				} else {
					query.in("idLocal", subQuery);
				}
			}
		}
	}

	/**
	 * The outer Local query uses the vinculo's group type. Each tipoFiltro becomes an inner Local
	 * subquery that projects idLocal, uses its own group type and is filled by adicionarFiltros.
	 * Example: an OR vinculo with two tipoFiltros, each holding a DESCRICAO filter, gives idLocal
	 * IN (first) OR idLocal IN (second).
	 */
	private QueryBuilder<IQueryBuilder> getLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(Local.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(Local.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idLocal");
			subQuery.setDistinct(true);
			adicionarFiltros(filtroList, subQuery);
			// A tipoFiltro with no recognised filter produces no restriction and is left out.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idLocal", subQuery);
			}
		}
		// Returns null when no tipoFiltro added anything, so the caller attaches nothing.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

	/**
	 * Recognises only DESCRICAO, OBSERVACAO and IDNATIVO on Local; other field names are skipped.
	 * The loop runs only while executarBusca is true, so if the flag is already false on entry, no
	 * filter is added.
	 */
	private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while(executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if(EPedidoConfigLocal.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigLocal.OBSERVACAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.OBSERVACAO.addRestriction(subQuery, filtro);
			}
			if(EPedidoConfigLocal.IDNATIVO.equalsIgnoreCase(field)) {
				// IDNATIVO goes through addIdnRestriction instead of addRestriction, like the
				// other IDN fields in this class.
				executarBusca = EPedidoConfigLocal.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
		}
	}

	/**
	 * Same shape as the Local builder, but over LocalTipoLocal rows. Each inner subquery projects
	 * "local", and the outer query matches on local.idLocal.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(LocalTipoLocal.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(LocalTipoLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigLocalTipoLocal.SGLTIPOLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoLocal.SGLTIPOLOCAL.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigLocalTipoLocal.IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoLocal.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				// IDNPADRAO is applied only in padrao builds. The padrao flag is set even when
				// addIdnRestriction returns false, but in that case the false executarBusca makes
				// getQuery return null anyway.
				if(padrao && EPedidoConfigLocalTipoLocal.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoLocal.IDNPADRAO.addIdnRestriction(subQuery, filtro);
					executarBuscaPadrao=true;
				}
			}
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// The path is local.idLocal because this outer query is over LocalTipoLocal, not
				// Local.
				queryPrincipal.in("local.idLocal", subQuery);
			}
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

	/**
	 * Over ParceiroLocal rows. The only recognised filter is PARCEIRO_IDPARCEIRO, and its
	 * restriction receives the header's client id as the value to compare with.
	 */
	private QueryBuilder<IQueryBuilder> getParceiroLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(ParceiroLocal.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(ParceiroLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
			}
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("local.idLocal", subQuery);
			}
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

	/**
	 * Over OperacaoLocal rows. Most filters take their comparison value from the header: logged-in
	 * user, professional user, sales branch, place, segment, operation and client.
	 */
	private QueryBuilder<IQueryBuilder> getOperacaoLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(OperacaoLocal.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(OperacaoLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if(EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if(EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL .addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if(EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if(EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.equalsIgnoreCase(field)) {
					// The origin federative unit comes from the sales branch logic, and the
					// destination unit below comes from the place logic of the header.
					executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				if(EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
				}
				if(EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if(EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if(EPedidoConfigOperacaoTabelaPreco.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.VALOR.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALOR.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.VALORMINIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.VALORMAXIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.CODIGO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.CODIGO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.OBSERVACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OBSERVACAO.addRestriction(subQuery, filtro);
				}
				if(EPedidoConfigOperacaoLocal.VIGENCIA.equalsIgnoreCase(field)) {
					// Both validity filters ignore the filter row and restrict by the current date
					// from DateUtil.newDate.
					executarBusca = EPedidoConfigOperacaoLocal.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if(EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if(EPedidoConfigOperacaoLocal.PARCEIRO.equalsIgnoreCase(field)) {
					// PARCEIRO is compared with the header's client id, the same value used by the
					// ParceiroLocal builder.
					executarBusca = EPedidoConfigOperacaoLocal.PARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
			}
			// As in the other builders, a tipoFiltro with no recognised field leaves its subquery
			// empty, and that subquery is not attached.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("local.idLocal", subQuery);
			}
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

	/**
	 * Over UsuarioLocal rows. It recognises client, place, segment, logged-in user and
	 * professional user, each compared with the matching value from the header.
	 */
	private QueryBuilder<IQueryBuilder> getUsuarioLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(UsuarioLocal.class, vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for(Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(UsuarioLocal.class, tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while(executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if(EPedidoConfigUsuarioLocal.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if(EPedidoConfigUsuarioLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if(EPedidoConfigUsuarioLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if(EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if(EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigUsuarioLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
			}
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("local.idLocal", subQuery);
			}
		}
		// With no restriction in the outer group, the method returns null, and adicionarNiveis
		// then attaches nothing for this vinculo.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

}
