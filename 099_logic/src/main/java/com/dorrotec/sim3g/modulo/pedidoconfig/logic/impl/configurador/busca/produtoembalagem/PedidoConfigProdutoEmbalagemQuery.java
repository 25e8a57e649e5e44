/*
 * Builds a ProdutoEmbalagem query from a search filter by optionally adding level restrictions and
 * then adding the filter's direct filters to the main query. Level restrictions come from the
 * level's links, each turned into an in or not_in subquery over ProdutoEmbalagem or Embalagem ids.
 * Each filter is added by a matching enum constant, which returns whether the search can still
 * run. That result is kept in the shared executarBusca flag, which every filter loop checks and
 * which makes getQueryList return null once it is false.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produtoembalagem;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.embalagem.EPedidoConfigEmbalagem;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.embalagem.EPedidoConfigProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigProdutoEmbalagemQuery implements IPedidoConfigProdutoEmbalagemQuery {

	/**
	 * Instance state read and written by getQueryList and by both subquery builders; once any
	 * restriction call returns false it stays false for the rest of the call.
	 */
	private boolean												executarBusca;

	public PedidoConfigProdutoEmbalagemQuery() {
		super();
	}

	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean buscaPorNivel, long ordemNivel) {
		// The flag survives from the previous call, so it must be reset here; otherwise a false
		// left from an earlier search would skip every filter and return null.
		executarBusca = true;

		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ProdutoEmbalagem.class, IRestriction.AND);

		if (buscaPorNivel) {
			WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);

			// Tipo de grupo 2: as restrições do nível são aplicadas por meio de uma subconsulta
			if (IRestriction.OR == nivel.getGroupType()) {
				// With links A and B and a direct filter F, this yields id in (A OR B) AND F, so
				// the direct filters stay ANDed to the whole OR group instead of joining it.
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ProdutoEmbalagem.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idProdutoEmbalagem", subQuery);

				adicionarNiveis(idProdutos, cabecalhoLogic, subQuery, nivel);
			} else {
				// Without OR grouping, each link is ANDed straight onto the main query.
				adicionarNiveis(idProdutos, cabecalhoLogic, query, nivel);
			}
		}

		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
		// Stops at the first filter that returns false, and does not run at all if level
		// processing already cleared the flag.
		while (executarBusca && iterator.hasNext()) {
			WsConfigPedidoFiltro filtro = iterator.next();

			String field = filtro.getFieldName();

			// These are separate ifs compared case-insensitively, so a field that matches no
			// constant adds nothing and leaves the flag unchanged.
			if (EPedidoConfigProdutoEmbalagem.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
				// The product restriction also receives idProdutos, and the local restriction on
				// the next check receives the sales branch from cabecalhoLogic.
				executarBusca = EPedidoConfigProdutoEmbalagem.PRODUTO_IDPRODUTO.addInRestriction(query, filtro, idProdutos);
			}

			if (EPedidoConfigProdutoEmbalagem.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.LOCALFILIAL_IDLOCAL.addRestriction(query, filtro, cabecalhoLogic.getIdFilialVenda());
			}

			if (EPedidoConfigProdutoEmbalagem.CODIGODEBARRA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.CODIGODEBARRA.addRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.FATOREMBALAGEM.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.FATOREMBALAGEM.addRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.FATOREMBALAGEMPADRAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.FATOREMBALAGEMPADRAO.addRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.FATORPRECO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.FATORPRECO.addRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.IDNATIVO.equalsIgnoreCase(field)) {
				// Fields whose constants start with IDN go through addIdnRestriction instead of
				// addRestriction.
				executarBusca = EPedidoConfigProdutoEmbalagem.IDNATIVO.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.IDNEXIBEEMBALAGEM.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.IDNEXIBEEMBALAGEM.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.IDNPADRAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.IDNPADRAO.addIdnRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.QUANTIDADEMULTIPLOVENDA.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.QUANTIDADEMULTIPLOVENDA.addRestriction(query, filtro);
			}

			if (EPedidoConfigProdutoEmbalagem.SGLUNIDADEMEDIDAPADRAO.equalsIgnoreCase(field)) {
				executarBusca = EPedidoConfigProdutoEmbalagem.SGLUNIDADEMEDIDAPADRAO.addRestriction(query, filtro);
			}
		}

		// Restrictions added before the failing one are discarded along with the query.
		if (!executarBusca) {
			query = null;
		}

		return query;
	}

	/**
	 * Adds one subquery restriction per link of the level, iterating in the order of the level's
	 * link set. Links naming an entity other than ProdutoEmbalagem or Embalagem, compared
	 * case-insensitively, are ignored, and a link whose builder returns null adds nothing.
	 */
	private void adicionarNiveis(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		Set<Long> vinculoSet = nivel.getVinculoSet();
		for (Long ordemVinculo : vinculoSet) {
			WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);

			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

			QueryBuilder<IQueryBuilder> subQuery;

			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoEmbalagem")) {
				subQuery = getProdutoEmbalagemQueryBuilder(idProdutos, cabecalhoLogic, vinculo);
				if (subQuery != null) {
					// The projection makes the subquery yield ids that can be compared with
					// idProdutoEmbalagem.
					subQuery.addProjection("idProdutoEmbalagem");
					subQuery.setDistinct(true);

					// A not-in link excludes the matching packagings; otherwise only they are
					// kept.
					if (vinculo.isNotIn()) {
						query.not_in("idProdutoEmbalagem", subQuery.getQueryObject());
					} else {
						query.in("idProdutoEmbalagem", subQuery);
					}
				}
			}

			if (nomeEntidadeVinculo.equalsIgnoreCase("Embalagem")) {
				subQuery = getEmbalagemQueryBuilder(idProdutos, cabecalhoLogic, vinculo);
				// The Embalagem link is applied only when its subquery carries at least one
				// restriction.
				if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
					subQuery.addProjection("idEmbalagem");
					subQuery.setDistinct(true);

					if (vinculo.isNotIn()) {
						// Embalagem ids are matched against the embalagem property of
						// ProdutoEmbalagem.
						query.not_in("embalagem", subQuery.getQueryObject());
					} else {
						query.in("embalagem", subQuery);
					}
				}
			}
		}
	}

	/**
	 * Combines one IN subquery per filter type using the link's group type; each subquery combines
	 * its own filters with the filter type's group type. For example, an AND link with type 1
	 * holding f1 and f2 under OR and type 2 holding f3 gives id in (f1 OR f2) AND id in (f3).
	 */
	private QueryBuilder<IQueryBuilder> getProdutoEmbalagemQueryBuilder(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoEmbalagem.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(ProdutoEmbalagem.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idProdutoEmbalagem");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// Shares the flag with getQueryList, so a false here also skips the remaining filter
			// types and the direct filters, and makes getQueryList return null.
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

				if (EPedidoConfigProdutoEmbalagem.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.PRODUTO_IDPRODUTO.addInRestriction(subQuery, filtro, idProdutos);
				}

				if (EPedidoConfigProdutoEmbalagem.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}

				if (EPedidoConfigProdutoEmbalagem.CODIGODEBARRA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.CODIGODEBARRA.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.FATOREMBALAGEM.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.FATOREMBALAGEM.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.FATOREMBALAGEMPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.FATOREMBALAGEMPADRAO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.FATORPRECO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.FATORPRECO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.IDNEXIBEEMBALAGEM.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.IDNEXIBEEMBALAGEM.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.IDNPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.IDNPADRAO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.QUANTIDADEMULTIPLOVENDA.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.QUANTIDADEMULTIPLOVENDA.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigProdutoEmbalagem.SGLUNIDADEMEDIDAPADRAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigProdutoEmbalagem.SGLUNIDADEMEDIDAPADRAO.addRestriction(subQuery, filtro);
				}
			}

			// A filter type with no recognised fields yields an empty subquery and is left out, so
			// it does not constrain the link.
			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idProdutoEmbalagem", subQuery);
			}
		}

		// Returns null when no filter type added anything, which makes adicionarNiveis skip the
		// link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Uses the same pattern over Embalagem with EPedidoConfigEmbalagem fields. The product and
	 * branch fields reach ProdutoEmbalagem through their constants and use the same idProdutos set
	 * and sales branch as the direct filters.
	 */
	private QueryBuilder<IQueryBuilder> getEmbalagemQueryBuilder(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Embalagem.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();

			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Embalagem.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idEmbalagem");
			subQuery.setDistinct(true);
			Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
			// A false result here aborts the whole search in the same way as in the
			// ProdutoEmbalagem builder.
			while (executarBusca && iterator.hasNext()) {
				WsConfigPedidoFiltro filtro = iterator.next();

				String field = filtro.getFieldName();

				if (EPedidoConfigEmbalagem.CODIGO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigEmbalagem.CODIGO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigEmbalagem.DESCRICAO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigEmbalagem.DESCRICAO.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigEmbalagem.SGLEMBALAGEM.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigEmbalagem.SGLEMBALAGEM.addRestriction(subQuery, filtro);
				}

				if (EPedidoConfigEmbalagem.IDNATIVO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigEmbalagem.IDNATIVO.addIdnRestriction(subQuery, filtro);
				}

				if (EPedidoConfigEmbalagem.PRODUTOEMBALAGEM_IDPRODUTO.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigEmbalagem.PRODUTOEMBALAGEM_IDPRODUTO.addInRestriction(subQuery, filtro, idProdutos);
				}

				if (EPedidoConfigEmbalagem.PRODUTOEMBALAGEM_IDLOCALFILIAL.equalsIgnoreCase(field)) {
					executarBusca = EPedidoConfigEmbalagem.PRODUTOEMBALAGEM_IDLOCALFILIAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
			}

			if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Each non-empty filter type adds the constraint idEmbalagem in its subquery,
				// combined using the link's group type.
				queryPrincipal.in("idEmbalagem", subQuery);
			}
		}

		// Returns null when no filter type produced a restriction.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}
}
