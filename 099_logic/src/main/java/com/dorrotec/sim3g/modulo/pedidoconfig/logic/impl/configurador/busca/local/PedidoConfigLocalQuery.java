/*
 * Builds the query over Local records that a configured order search needs, from a filter object
 * holding direct filters and ordered levels of links to related entities. getQueryList and
 * getQueryPadrao both go through getQuery, which adds each level's links as idLocal IN or NOT IN
 * subqueries and then ANDs the direct filters onto the main query. The link builders read their
 * comparison values (client, local, segment, user, operation, federative unit) from the header
 * logic passed in. Two instance flags are shared by all helper methods during one build, so calls
 * on one instance must not overlap. getFiltrosNiveis separately maps the level filter field names
 * to screen-refresh values.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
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
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigLocalSegmento;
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

public class PedidoConfigLocalQuery implements IPedidoConfigLocalQuery {
	
	/**
	 * Reset to true by each getQuery and then overwritten by every restriction call; once a call
	 * returns false, every filter loop stops and getQuery returns null, and it stays false until
	 * the next build.
	 */
	private boolean executarBusca;
	/**
	 * Reset to false by each getQuery and set true only when an IDNPADRAO restriction is added for
	 * LocalTipoLocal or LocalSegmento; the default variant returns null unless it is set.
	 */
	private boolean executarBuscaPadrao;
	
	/**
	 * Turns each level filter field name into its EAtualizarTela value, skipping names for which
	 * get returns null; the result is a set, so repeated field names collapse into one entry.
	 */
	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
	
		Set<EAtualizarTela> retorno = new HashSet<>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if(eAtualizarTela!=null){
				// compareTo equal to zero means the same constant, so a LOCAL_IDLOCAL filter also
				// marks PARCEIRO_IDPARCEIRO, giving two entries for that single filter.
				if(EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela)==0)retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				retorno.add(eAtualizarTela);
			}
		}
		return retorno;
	}

	/**
	 * Non-default variant: the result is null only when some restriction call returned false.
	 */
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel,
			long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
	}
	
	/**
	 * Default variant: besides failing restrictions, the result is null when no IDNPADRAO filter
	 * was met during the build, for example when the level has no LocalTipoLocal or LocalSegmento
	 * link carrying that field.
	 */
	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
	}

	/**
	 * Shared builder for both variants; the helpers it calls change executarBusca and
	 * executarBuscaPadrao, and the null checks at the end read them only after every level link
	 * and direct filter has been processed.
	 */
	private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, boolean buscaPorNivel,
			long ordemNivel) {
		// Both flags must be reset here because they are fields that outlive the previous call;
		// otherwise a false or true left over from an earlier build would decide this result.
		executarBusca = true;
		executarBuscaPadrao = false;
		// Main query over Local with AND, so level links and direct filters must all hold.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(Local.class,IRestriction.AND);
		if(buscaPorNivel){
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
			// OR group type: the level filters go into a separate subquery on idLocal
			if(IRestriction.OR==nivel.getGroupType()){
				// Projects distinct idLocal values so the main query can require idLocal IN this
				// subquery; the level's links are then ORed inside it while direct filters stay
				// ANDed outside.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(Local.class,IRestriction.OR);
				subQuery.addProjection("idLocal");
				subQuery.setDistinct(true);
				query.in("idLocal", subQuery);
				adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
			} else {
				// Non-OR group type: each link's IN or NOT IN restriction is ANDed straight onto
				// the main query.
				adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
			}
		}
		// Direct filters apply to Local's own fields and are added after the level links, so a
		// false from a level link skips them entirely.
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// Stops at the first filter whose restriction call returns false.
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			// The checks are separate ifs with no else; a field name matching none of these
			// constants adds nothing and leaves executarBusca unchanged.
			if (EPedidoConfigLocal.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.DESCRICAO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocal.OBSERVACAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.OBSERVACAO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocal.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.IDNATIVO.addIdnRestriction(query, filtro);
			}
			if (EPedidoConfigLocal.DIASLIMITECONDPAGAMENTO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.DIASLIMITECONDPAGAMENTO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocal.VALORMINIMOPEDIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.VALORMINIMOPEDIDO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocal.PERCENTUALCONTRATO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.PERCENTUALCONTRATO.addRestriction(query, filtro);
			}
			if (EPedidoConfigLocal.LIMITESUGERIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.LIMITESUGERIDO.addRestriction(query, filtro);
			}
		}
		// Example: default variant, every restriction returns true, but no IDNPADRAO was
		// processed, so executarBuscaPadrao stays false and null is returned.
		if(!executarBusca){
			query = null;
		} else if(padrao){
			if(!executarBuscaPadrao){
				query = null;
			}
		}
		return query;
	}

	/**
	 * Adds one restriction on idLocal per link of the level, choosing the builder by comparing the
	 * link's entity name, case-insensitively, with simple class names; links whose builder yields
	 * null or no restrictions add nothing.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			QueryBuilder<IQueryBuilder> subQuery = null;
			// A Local link is handled on its own because its builder's inner subqueries already
			// project idLocal, so no local projection is added; when it returns a query the loop
			// moves to the next link.
			if(nomeEntidadeVinculo.equalsIgnoreCase(Local.class.getSimpleName())){
				subQuery = getLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
				if(subQuery!=null){
					subQuery.setDistinct(true);
					if(vinculo.isNotIn()){
						// A NOT IN link excludes the locals matched by its subquery; the negated
						// form is given the query object while the IN form is given the builder
						// itself.
						query.not_in("idLocal", subQuery.getQueryObject());
					} else {
						query.in("idLocal", subQuery);
					}
					continue;
				} 
			}
			// When the Local builder returned null, the name matches none of the following checks
			// either, so subQuery stays null and the link is skipped.
			if(nomeEntidadeVinculo.equalsIgnoreCase(LocalTipoLocal.class.getSimpleName())){
				subQuery = getLocalTipoLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase(OperacaoLocal.class.getSimpleName())){
				subQuery = getOperacaoLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase(UsuarioLocal.class.getSimpleName())){
				subQuery = getUsuarioLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase(ParceiroLocal.class.getSimpleName())){
				subQuery = getParceiroLocalQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
			if(nomeEntidadeVinculo.equalsIgnoreCase(LocalSegmento.class.getSimpleName())){
				subQuery = getLocalSegmentoQueryBuilder(cabecalhoLogic, padrao, vinculo);
			}
				
			// Skips links whose builder returned null or produced an empty restriction group, so
			// an unmatched link never adds an empty subquery.
			if(subQuery!=null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				// Projects the link entity's local relation so its values can be compared with the
				// main query's idLocal.
				subQuery.addProjection("local");
				subQuery.setDistinct(true);
				if(vinculo.isNotIn()){
					query.not_in("idLocal", subQuery.getQueryObject());
				} else {
					query.in("idLocal", subQuery);
				}
			}
		}
	}
	
	/**
	 * Each filter-type group of the link becomes a distinct idLocal subquery combined by that
	 * group's own group type, and the non-empty ones are joined by the link's group type; empty
	 * groups are skipped and null is returned only when all are empty.
	 */
	private QueryBuilder<IQueryBuilder> getLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(Local.class,vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(Local.class,tipoFiltro.getGroupType());
			subQuery.addProjection("idLocal");
			subQuery.setDistinct(true);
			adicionarFiltros(filtroList, subQuery);
			// Example: two groups, one with a DESCRICAO filter and one whose fields match no
			// constant; only the first adds an idLocal IN restriction, and the result is non-null.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("idLocal", subQuery);
			}
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

	/**
	 * Applies the same Local fields as the direct filters in getQuery, but onto the given
	 * subquery; it shares executarBusca, so a false here also stops the direct filters later.
	 */
	private void adicionarFiltros(List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> subQuery) {
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if (EPedidoConfigLocal.DESCRICAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.DESCRICAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocal.OBSERVACAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.OBSERVACAO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocal.IDNATIVO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.IDNATIVO.addIdnRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocal.DIASLIMITECONDPAGAMENTO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.DIASLIMITECONDPAGAMENTO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocal.VALORMINIMOPEDIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.VALORMINIMOPEDIDO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocal.PERCENTUALCONTRATO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.PERCENTUALCONTRATO.addRestriction(subQuery, filtro);
			}
			if (EPedidoConfigLocal.LIMITESUGERIDO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigLocal.LIMITESUGERIDO.addRestriction(subQuery, filtro);
			}
		}
	}

	/**
	 * Builds LocalTipoLocal subqueries projecting local, one per filter-type group, and requires
	 * local.idLocal IN each of them under the link's group type.
	 */
	private QueryBuilder<IQueryBuilder> getLocalTipoLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(LocalTipoLocal.class,vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(LocalTipoLocal.class,tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigLocalTipoLocal.SGLTIPOLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoLocal.SGLTIPOLOCAL.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigLocalTipoLocal.IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigLocalTipoLocal.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				// IDNPADRAO is honoured only in the default variant; adding it is what lets
				// getQuery keep a default query.
				if(padrao){
					if(EPedidoConfigLocalTipoLocal.IDNPADRAO.equalsIgnoreCase(field)){
						executarBusca = EPedidoConfigLocalTipoLocal.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}
			// Unlike the Local builder, one empty group discards the whole link: the result
			// becomes null and later groups are not read. Example: group one has SGLTIPOLOCAL,
			// group two only IDNPADRAO in the non-default variant, so group two is empty and the
			// link adds nothing.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("local.idLocal", subQuery);
			} else {
				queryPrincipal = null;
				break;
			}
		}
		return queryPrincipal;
	}

	/**
	 * Builds ParceiroLocal subqueries projecting local; each matched field is compared with a
	 * value taken from the header logic, namely the client, local or segment id.
	 */
	private QueryBuilder<IQueryBuilder> getParceiroLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(ParceiroLocal.class,vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(ParceiroLocal.class,tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroLocal.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigParceiroLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigParceiroLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
			}
			// As with LocalTipoLocal, a group with no restrictions makes the whole link null and
			// stops reading further groups.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("local.idLocal", subQuery);
			} else {
				queryPrincipal = null;
				break;
			}
		}
		return queryPrincipal;
	}

	/**
	 * Builds OperacaoLocal subqueries projecting local from many field kinds; most compare against
	 * header values, while fields such as codes, amounts and notes use only the filter itself.
	 */
	private QueryBuilder<IQueryBuilder> getOperacaoLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(OperacaoLocal.class,vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(OperacaoLocal.class,tipoFiltro.getGroupType());
			subQuery.addProjection("local");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();
				String field = filtro.getFieldName();
				if (EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.equalsIgnoreCase(field)) {
					// Origin federative unit comes from the selling branch's logic and destination
					// from the local's logic, both reached through the header logic.
					executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDORIGEM.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.IDUNIDADEFEDDESTINO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					// The operation and type codes take only the filter, with no header value
					// passed.
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALOR.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALOR.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALORMINIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALORMINIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VALORMAXIMO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VALORMAXIMO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.PERCENTUALBASECALCULO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.CODIGO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.CODIGO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.OBSERVACAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.OBSERVACAO.addRestriction(subQuery, filtro);
				}
				if (EPedidoConfigOperacaoLocal.VIGENCIA.equalsIgnoreCase(field)) {
					// Both validity fields ignore the filter's content and restrict by the current
					// date obtained at that moment from DateUtil.
					executarBusca = EPedidoConfigOperacaoLocal.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoLocal.PARCEIRO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigOperacaoLocal.PARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
			}
			// A group with no restrictions makes the whole link null and stops reading further
			// groups, as in the LocalTipoLocal and ParceiroLocal builders.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("local.idLocal", subQuery);
			} else {
				queryPrincipal = null;
				break;
			}
		}
		return queryPrincipal;
	}

	/**
	 * Builds UsuarioLocal subqueries projecting local, comparing partner, local, segment and user
	 * fields with header values.
	 */
	private QueryBuilder<IQueryBuilder> getUsuarioLocalQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(UsuarioLocal.class,vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(UsuarioLocal.class,tipoFiltro.getGroupType());
			subQuery.addProjection("local");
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
			// Empty groups are skipped here rather than discarding the link; null is returned
			// below only when every group was empty.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("local.idLocal", subQuery);
			}
		}
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

	/**
	 * Builds LocalSegmento subqueries projecting local; like the UsuarioLocal builder it skips
	 * empty groups, and like the LocalTipoLocal builder it honours IDNPADRAO only in the default
	 * variant.
	 */
	private QueryBuilder<IQueryBuilder> getLocalSegmentoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(LocalSegmento.class,vinculo.getGroupType());
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(LocalSegmento.class,tipoFiltro.getGroupType());
			subQuery.addProjection("local");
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
				// Adding IDNPADRAO here sets executarBuscaPadrao, which getQuery needs to keep a
				// query in the default variant.
				if(padrao){
					if(EPedidoConfigLocalSegmento.IDNPADRAO.equalsIgnoreCase(field)){
						executarBusca = EPedidoConfigLocalSegmento.IDNPADRAO.addIdnRestriction(subQuery, filtro);
						executarBuscaPadrao = true;
					}
				}
			}
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("local.idLocal", subQuery);
			}
		}
		// Null only when no group produced a restriction, which adicionarNiveis treats as a link
		// that adds nothing.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal=null;
		}
		return queryPrincipal;
	}

}
