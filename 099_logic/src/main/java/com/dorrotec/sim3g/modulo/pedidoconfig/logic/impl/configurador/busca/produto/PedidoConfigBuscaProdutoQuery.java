/*
 * Builds the query tree that selects Produto rows for an order-configuration product search. The
 * input is a filter object holding direct product filters and, optionally, levels of links to
 * related entities. getQueryList is the entry point: it can expand one level through
 * adicionarNiveis, which dispatches each link by entity name to a per-entity helper, and then it
 * adds the direct Produto filters to the main query. Each helper turns every filter type into a
 * distinct subquery over its entity, and the result reaches the main query as an idProduto IN or
 * NOT IN condition. The executarBusca field is shared by all methods: any restriction call that
 * returns false stops further filter processing and makes getQueryList return null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoRegiao;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigOperacaoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProdutoCondicaoPagto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigJalveRix;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProdutoGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProdutoRegiao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProdutoTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProdutoTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProdutoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProdutoTipologia;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigUsuarioProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto.EPedidoConfigTabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * getQueryList is the only public method. adicionarNiveis is called only from getQueryList, and
 * every entity helper is called only from adicionarNiveis, so the helpers always run inside a
 * getQueryList call, after it has reset the flag.
 */
public class PedidoConfigBuscaProdutoQuery implements IPedidoConfigBuscaProdutoQuery {
	/**
	 * Stays true while every restriction added so far has reported success. Each addRestriction,
	 * addIdnRestriction or vigencia call overwrites it with that call's return value. Every filter
	 * loop in this class tests the flag before taking the next filter, so one false stops the rest
	 * of that loop and of every later loop in the same getQueryList call.
	 */
	private boolean executarBusca;

	/**
	 * Returns the main Produto builder, or null once any restriction call has returned false. When
	 * isBuscaNivel is true, the level with order ordemNivelBusca is taken from filtroBuscaVO and
	 * expanded first; direct filters are added afterwards either way. Example: three direct
	 * filters whose second restriction returns false give null, and the third filter is never
	 * read.
	 */
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBuscaVO, IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, boolean isBuscaNivel, long ordemNivelBusca) {
		// Clears any false left on this instance by an earlier call. The helpers only read and
		// overwrite the flag and never reset it, so without this line one failed search would make
		// every later search on the instance return null.
		this.executarBusca = true;

		// Direct filters, and any level conditions that are not grouped by OR, are added straight
		// onto this builder as siblings under its AND grouping.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Produto.class, IRestriction.AND);

		// When isBuscaNivel is false, ordemNivelBusca is never read and the query is built from
		// direct filters alone.
		if (isBuscaNivel) {
			WsConfigPedidoNivelTO nivelTO = filtroBuscaVO.getNivel(ordemNivelBusca);

			// For the OR group type, the level's links go into their own distinct Produto subquery, and
			// the main query sees the whole level as one "idProduto IN" condition. For any other
			// group type, the links are added straight onto the main query.
			if (IRestriction.OR == nivelTO.getGroupType()) {
				// This OR builder is over Produto, so each link's idProduto IN or NOT IN condition
				// becomes one alternative: a product qualifies when it meets any link of the
				// level.
				QueryBuilder<IQueryBuilder> queryNiveis = new QueryBuilder<IQueryBuilder>(Produto.class, IRestriction.OR);
				// Distinct is set here as on every subquery this class passes to an IN or NOT IN
				// condition.
				queryNiveis.setDistinct(true);

				// The level reaches the main query through this one IN condition, however many
				// links it holds; adicionarNiveis fills queryNiveis only after it has been
				// attached here.
				queryPrincipal.in("idProduto", queryNiveis);

				// If every link of the level is skipped, queryNiveis is left with no restrictions
				// of its own.
				adicionarNiveis(pedidoConfigCabecalhoLogic, queryNiveis, nivelTO);
			} else {
				// Under any group type other than OR, each link adds its own IN or NOT IN
				// condition beside the direct filters, so a product must meet all of them.
				// Example: two links and one direct filter give three sibling conditions on the
				// main query.
				adicionarNiveis(pedidoConfigCabecalhoLogic, queryPrincipal, nivelTO);
			}
		}

		// Direct filters apply to Produto's own fields and are matched through the
		// equalsIgnoreCase method of each EPedidoConfigProduto constant.
		List<WsConfigPedidoFiltro> filtroList = filtroBuscaVO.getFiltrosDiretosList();

		Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
		// The flag is tested before each filter. If a false from the level expansion has already
		// set it, no direct filter is processed at all. A filter whose field name matches no
		// constant adds nothing and leaves the flag as it was.
		while (executarBusca && it.hasNext()) {
			WsConfigPedidoFiltro filtro = it.next();
			String field = filtro.getFieldName();

			// These checks are independent ifs, not else-ifs, so every constant is compared with
			// every field name. If more than one constant matched the same name, the last matching
			// assignment would decide the flag.
			if (EPedidoConfigProduto.CODIGO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.CODIGO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.CODIGOADICIONAL.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.CODIGOADICIONAL.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.CODIGODEBARRA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.CODIGODEBARRA.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.COMPLEMENTO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.COMPLEMENTO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.DESCRICAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.DESCRICAO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.IDNATIVO.equalsIgnoreCase(field)) {
				// Constants whose names start with IDN go through addIdnRestriction. The others in
				// this chain use addRestriction with the filter alone and receive no header value.
				this.executarBusca = EPedidoConfigProduto.IDNATIVO.addIdnRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.IDNPERMITEDEVOLUCAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.IDNPERMITEDEVOLUCAO.addIdnRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.IDNPERMITEVENDAFRACIONADA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.IDNPERMITEVENDAFRACIONADA.addIdnRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.IDNREQUERQTDMULTIPLA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.IDNREQUERQTDMULTIPLA.addIdnRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.IDNSERVICO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.IDNSERVICO.addIdnRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.OBSERVACAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.OBSERVACAO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.PESOMAXIMO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.PESOMAXIMO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.PESOMEDIO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.PESOMEDIO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.PESOMINIMO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.PESOMINIMO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.PRECOCUSTO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.PRECOCUSTO.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.QTDEMAXIMAVENDA.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.QTDEMAXIMAVENDA.addRestriction(queryPrincipal, filtro);
			}
			if (EPedidoConfigProduto.QUANTIDADEAPRESENTACAO.equalsIgnoreCase(field)) {
				this.executarBusca = EPedidoConfigProduto.QUANTIDADEAPRESENTACAO.addRestriction(queryPrincipal, filtro);
			}

		}

		// A false result from a level helper or from a direct filter discards the whole builder,
		// including restrictions already added to it, so the caller gets null and never a partial
		// query.
		if (!this.executarBusca) {
			queryPrincipal = null;
		}

		// When the flag stayed true but no level and no filter added anything, the builder is
		// returned with no restrictions.
		return queryPrincipal;
	}

	/**
	 * Adds one condition per usable link of the level to queryPrincipal, which is either the main
	 * query or the OR subquery from getQueryList. Links are visited in the order the level's set
	 * of order numbers yields them. A link whose entity name matches none of the thirteen handled
	 * names is skipped without adding a condition.
	 */
	private void adicionarNiveis(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, QueryBuilder<IQueryBuilder> queryPrincipal, WsConfigPedidoNivelTO nivelTO) {
		Set<Long> vinculoSet = nivelTO.getVinculoSet();

		for (Long ordemVinculo : vinculoSet) {
			// The set holds the order numbers that key the links, and each number is turned back
			// into its link object here.
			WsConfigPedidoVinculoTO vinculo = nivelTO.getVinculo(ordemVinculo);

			// The comparisons use String.equalsIgnoreCase, so "estoque" and "Estoque" select the
			// same helper. A null name throws NullPointerException at the first comparison.
			String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
			// Starts as null for each link, so a name that no branch matches, or a helper that
			// found nothing to filter, adds no condition.
			QueryBuilder<IQueryBuilder> queryNivel = null;

			// Produto links are handled on their own because their helper's builder is over
			// Produto itself. It needs no "produto" projection and is attached at once, and
			// continue then skips the generic handling below.
			if (nomeEntidadeVinculo.equalsIgnoreCase("Produto")) {
				queryNivel = getProdutoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);

				// Null means no filter type produced a restriction. Control then falls through the
				// remaining name checks, none of which match "Produto", so the link adds nothing.
				if (queryNivel != null) {
					queryNivel.setDistinct(true);
					// isNotIn turns the link into an exclusion. Example: a Produto link with
					// isNotIn true whose filter selects products 10 and 11 keeps every other
					// product and drops those two.
					if (vinculo.isNotIn()) {
						// The NOT IN form receives the builder's query object, while the IN form
						// below receives the builder itself; the generic branch follows the same
						// split.
						queryPrincipal.not_in("idProduto", queryNivel.getQueryObject());
					} else {
						queryPrincipal.in("idProduto", queryNivel);
					}
					// Reached only when the Produto subquery was attached, so this link never
					// reaches the checks for the other entities.
					continue;
				}
			}

			// Each branch below calls one helper that returns a builder over the linked entity, or
			// null when that helper added no restriction.
			if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoProduto")) {
				queryNivel = getOperacaoProdutoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("JalveRix")) {
				queryNivel = getJalveRixQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoRegiao")) {
				queryNivel = getProdutoRegiaoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipologia")) {
				queryNivel = getProdutoTipologiaQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipoPedido")) {
				queryNivel = getProdutoTipoPedidoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipoProduto")) {
				queryNivel = getProdutoTipoProdutoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("UsuarioProduto")) {
				queryNivel = getUsuarioProdutoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoProduto")) {
				queryNivel = getTabelaPrecoProdutoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoCondicaoPagto")) {
				queryNivel = getProdutoCondicaoPagtoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("Estoque")) {
				queryNivel = getEstoqueQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoGrupoProduto")) {
				queryNivel = getProdutoGrupoProdutoQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}
			if (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipoCobranca")) {
				queryNivel = getProdutoTipoCobrancaQueryBuilder(pedidoConfigCabecalhoLogic, vinculo);
			}

			// The null test covers unmatched names and helpers with nothing to filter. The
			// emptiness test also skips a builder that exists but holds no restriction, so a link
			// never attaches an empty subquery.
			if (queryNivel != null && !queryNivel.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// Projects the linked entity's "produto", so the main query's idProduto is
				// compared with the products of the matching rows. The Produto branch needs no
				// such step.
				queryNivel.addProjection("produto");
				queryNivel.setDistinct(true);
				// Example: an Estoque link with isNotIn false gives idProduto IN (distinct produto
				// of Estoque rows whose produto.idProduto is IN the filtered Estoque subqueries).
				if (vinculo.isNotIn()) {
					queryPrincipal.not_in("idProduto", queryNivel.getQueryObject());
				} else {
					queryPrincipal.in("idProduto", queryNivel);
				}
			}

		}
	}

	/**
	 * Builds the Produto link. Each filter type becomes a distinct Produto subquery projecting
	 * idProduto, and the outer builder gets one idProduto IN condition per subquery that received
	 * a restriction, joined by the link's group type. Returns null when no subquery received one.
	 * Unlike the other helpers' results, this builder is given no projection by adicionarNiveis.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		// The link's group type joins the filter-type subqueries. Example: filter types 1 and 2
		// selecting products {5, 6} and {6, 7} give {5, 6, 7} when joined with OR and {6} when
		// joined with AND.
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Produto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		// Filter types are visited in the order the set yields them, and each has its own filter
		// list and its own group type.
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			// The filter type's group type joins the filters inside this one subquery, separately
			// from how the subqueries are joined in the outer builder.
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(Produto.class, tipoFiltro.getGroupType());
			// Projects idProduto because this subquery is over Produto itself, while the other
			// helpers project "produto" from their linked entity.
			queryVinculo.addProjection("idProduto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			// Same dispatch as the direct filters in getQueryList, but the restrictions go into
			// the filter-type subquery. The shared flag is tested here too, so a false from an
			// earlier link, filter type or filter skips this whole list.
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				// This chain repeats the seventeen constants of the direct-filter chain in
				// getQueryList, in the same order. A field added to one chain is not picked up by
				// the other.
				if (EPedidoConfigProduto.CODIGO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.CODIGO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.CODIGOADICIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.CODIGOADICIONAL.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.CODIGODEBARRA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.CODIGODEBARRA.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.COMPLEMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.COMPLEMENTO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.DESCRICAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.DESCRICAO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.IDNATIVO.addIdnRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.IDNPERMITEDEVOLUCAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.IDNPERMITEDEVOLUCAO.addIdnRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.IDNPERMITEVENDAFRACIONADA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.IDNPERMITEVENDAFRACIONADA.addIdnRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.IDNREQUERQTDMULTIPLA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.IDNREQUERQTDMULTIPLA.addIdnRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.IDNSERVICO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.IDNSERVICO.addIdnRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.OBSERVACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.OBSERVACAO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.PESOMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.PESOMAXIMO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.PESOMEDIO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.PESOMEDIO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.PESOMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.PESOMINIMO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.PRECOCUSTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.PRECOCUSTO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.QTDEMAXIMAVENDA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.QTDEMAXIMAVENDA.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProduto.QUANTIDADEAPRESENTACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProduto.QUANTIDADEAPRESENTACAO.addRestriction(queryVinculo, filtro);
				}
			}

			// A filter type adds an IN condition only when at least one of its filters added a
			// restriction, so an empty filter list or unmatched field names leave it out.
			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("idProduto", queryVinculo);
			}
		}

		// Null tells adicionarNiveis to skip the link. This also happens when the flag turned
		// false before any filter type added a restriction.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the JalveRix link. Each filter type becomes a distinct subquery projecting
	 * "produto", attached through "produto.idProduto IN". Returns null when no filter type
	 * produced a restriction.
	 */
	private QueryBuilder<IQueryBuilder> getJalveRixQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(JalveRix.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(JalveRix.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				// Header-based fields get a value from pedidoConfigCabecalhoLogic as a third
				// argument. The getter runs only when the field name matches, because the call
				// sits inside the if; the nested getters, such as
				// getFilialVendaLogic().getIdRegiao(), are reached the same way.
				if (EPedidoConfigJalveRix.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigJalveRix.LOCALFILIAL_IDLOCAL.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigJalveRix.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigJalveRix.LOCALFILIAL_IDREGIAO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getFilialVendaLogic().getIdRegiao());
				}
				if (EPedidoConfigJalveRix.LOCAL_IDREGIAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigJalveRix.LOCAL_IDREGIAO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getLocalLogic().getIdRegiao());
				}
				if (EPedidoConfigJalveRix.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigJalveRix.SEGMENTO_IDSEGMENTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdSegmento());
				}
				// QUANTIDADE receives only the filter, with no header value.
				if (EPedidoConfigJalveRix.QUANTIDADE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigJalveRix.QUANTIDADE.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigJalveRix.TIPOPRODUTO_IDTIPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigJalveRix.TIPOPRODUTO_IDTIPOPRODUTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdTipoProduto());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				// "produto.idProduto" is compared with the inner subquery, which projects
				// "produto". Every helper except the Produto one uses this same path.
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the ProdutoRegiao link with the same structure as the JalveRix helper: per filter
	 * type, a distinct subquery projecting "produto", attached by produto.idProduto IN, with null
	 * returned when nothing was attached. Only two fields are recognised.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoRegiaoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoRegiao.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(ProdutoRegiao.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				// The LOCALFILIAL field takes its region id from getFilialVendaLogic() and the
				// LOCAL field from getLocalLogic(), so the two fields compare against different
				// header objects.
				if (EPedidoConfigProdutoRegiao.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoRegiao.LOCALFILIAL_IDREGIAO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getFilialVendaLogic().getIdRegiao());
				}
				if (EPedidoConfigProdutoRegiao.LOCAL_IDREGIAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoRegiao.LOCAL_IDREGIAO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getLocalLogic().getIdRegiao());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the ProdutoTipologia link with the same per-filter-type structure. It recognises two
	 * tipologia fields, fed by getFilialVendaLogic() and getLocalLogic(), and one product-group
	 * field.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoTipologiaQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoTipologia.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(ProdutoTipologia.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigProdutoTipologia.LOCALFILIAL_TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipologia.LOCALFILIAL_TIPOLOGIA_IDTIPOLOGIA.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getFilialVendaLogic().getIdTipologia());
				}
				if (EPedidoConfigProdutoTipologia.LOCAL_TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipologia.LOCAL_TIPOLOGIA_IDTIPOLOGIA.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getLocalLogic().getIdTipologia());
				}
				// The product-group id comes directly from the header logic's getIdGrupoProduto
				// and not from a nested logic object.
				if (EPedidoConfigProdutoTipologia.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipologia.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdGrupoProduto());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the ProdutoTipoPedido link. Its only recognised field compares against the header's
	 * getIdTipoPedido value.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoTipoPedidoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoTipoPedido.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(ProdutoTipoPedido.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				// Any other field name in these filters is ignored, which leaves the subquery
				// empty and the filter type without a condition.
				if (EPedidoConfigProdutoTipoPedido.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipoPedido.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdTipoPedido());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the ProdutoTipoProduto link from three fields: segment and tipo-produto ids from the
	 * header, and SGLTIPOPRODUTO from the filter alone.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoTipoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoTipoProduto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(ProdutoTipoProduto.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigProdutoTipoProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipoProduto.SEGMENTO_IDSEGMENTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdSegmento());
				}
				// No header value is passed, so whatever this restriction compares with comes from
				// the filter itself.
				if (EPedidoConfigProdutoTipoProduto.TIPOPRODUTO_SGLTIPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipoProduto.TIPOPRODUTO_SGLTIPOPRODUTO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigProdutoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdTipoProduto());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the UsuarioProduto link. All four recognised fields pass a header value with the
	 * filter: getIdUsuarioLogado, getIdUsuarioProfissional, getIdLocal and getIdSegmento.
	 */
	private QueryBuilder<IQueryBuilder> getUsuarioProdutoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(UsuarioProduto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(UsuarioProduto.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigUsuarioProduto.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioProduto.IDUSUARIOLOGADO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigUsuarioProduto.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioProduto.IDUSUARIOPROFISSIONAL.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigUsuarioProduto.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioProduto.LOCAL_IDLOCAL.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigUsuarioProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigUsuarioProduto.SEGMENTO_IDSEGMENTO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdSegmento());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the TabelaPrecoProduto link, the helper with the most fields. The fields fall into
	 * three kinds: header-based ids passed as a third argument, two vigencia fields that pass a
	 * date and no filter, and price, percentage, quantity and IDN fields that use the filter
	 * alone. Example: one filter type holding TABELAPRECO_IDTABELAPRECO and VIGENCIA under AND
	 * keeps only rows meeting both restrictions.
	 */
	private QueryBuilder<IQueryBuilder> getTabelaPrecoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TabelaPrecoProduto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(TabelaPrecoProduto.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigTabelaPrecoProduto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdCondicaoPagamento());
				}
				if (EPedidoConfigTabelaPrecoProduto.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.TABELAPRECO_IDTABELAPRECO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdTabelaPreco());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigTabelaPrecoProduto.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDUSUARIOLOGADO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigTabelaPrecoProduto.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDUSUARIOPROFISSIONAL.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdUsuarioProfissional());
				}
				if (EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					// PARCEIRO_IDPARCEIRO is fed the header's getIdCliente value.
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDPARCEIRO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDLOCAL.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdLocal());
				}
				if (EPedidoConfigTabelaPrecoProduto.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
					// GRUPOPARCEIRO and CLASSIFICACAOPARCEIRO read from getClienteLogic(). The
					// city, tipologia, unidade-federativa and region fields come in LOCALFILIAL
					// and LOCAL pairs fed by getFilialVendaLogic() and getLocalLogic().
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDCIDADE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDCIDADE.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getFilialVendaLogic().getIdCidade());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDCIDADE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDCIDADE.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getLocalLogic().getIdCidade());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDTIPOLOGIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDTIPOLOGIA.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getFilialVendaLogic().getIdTipologia());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDTIPOLOGIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDTIPOLOGIA.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getLocalLogic().getIdTipologia());
				}
				if (EPedidoConfigTabelaPrecoProduto.TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.TIPOLOGIA_IDTIPOLOGIA.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdTipologia());
				}
				if (EPedidoConfigTabelaPrecoProduto.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdTipoPedido());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDUNIDADEFEDERATIVA.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDUNIDADEFEDERATIVA.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
				}
				if (EPedidoConfigTabelaPrecoProduto.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getClienteLogic().getIdClassificacaoParceiro());
				}
				if (EPedidoConfigTabelaPrecoProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.SEGMENTO_IDSEGMENTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDREGIAO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getFilialVendaLogic().getIdRegiao());
				}
				if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDREGIAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDREGIAO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getLocalLogic().getIdRegiao());
				}
				// The two vigencia fields ignore the filter's content and pass only the value of
				// DateUtil.newDate(), taken when the filter is processed. Each filter naming one
				// of them makes its own vigencia call.
				if (EPedidoConfigTabelaPrecoProduto.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.VIGENCIA.vigencia(queryVinculo, DateUtil.newDate());
				}
				if (EPedidoConfigTabelaPrecoProduto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.VIGENCIAOUSEMVIGENCIA.vigencia(queryVinculo, DateUtil.newDate());
				}
				if (EPedidoConfigTabelaPrecoProduto.PRECO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PRECOMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMINIMO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PRECOMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMAXIMO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PRECOCUSTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOCUSTO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PRECOFLEX.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOFLEX.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.FATORGERACAOFLEX.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.FATORGERACAOFLEX.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.FATORCONSUMOFLEX.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.FATORCONSUMOFLEX.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PRECOMERCADOCONSUMIDOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMERCADOCONSUMIDOR.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PERCENTUALOPERACIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALOPERACIONAL.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTABILIDADE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTABILIDADE.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PERCENTUALBASE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALBASE.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PERCENTUALCOMISSAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALCOMISSAO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTMINIMO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADEMINIMA.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADEMAXIMA.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.QUANTIDADESUGERIDA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADESUGERIDA.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.DESCONTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.DESCONTO.addRestriction(queryVinculo, filtro);
				}
				// IDN fields use addIdnRestriction, the same split as for Produto's own IDN
				// fields.
				if (EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.addIdnRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.IDNUTILIZALOTE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNUTILIZALOTE.addIdnRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigTabelaPrecoProduto.IDNPRECOFIXO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNPRECOFIXO.addIdnRestriction(queryVinculo, filtro);
				}
				// INDEXADOR is compared with getIdMoeda from the header's getMoedaLogic().
				if (EPedidoConfigTabelaPrecoProduto.INDEXADOR_IDINDEXADOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigTabelaPrecoProduto.INDEXADOR_IDINDEXADOR.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getMoedaLogic().getIdMoeda());
				}

			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the OperacaoProduto link. Its fields mix header ids (segment, getIdCliente, local,
	 * product group), operation codes and the OPERACAO_IDNATIVO flag, value and quantity bounds,
	 * and the two vigencia variants.
	 */
	private QueryBuilder<IQueryBuilder> getOperacaoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoProduto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(OperacaoProduto.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigOperacaoProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.SEGMENTO_IDSEGMENTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigOperacaoProduto.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.PARCEIRO_IDPARCEIRO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdCliente());
				}
				if (EPedidoConfigOperacaoProduto.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.LOCAL_IDLOCAL.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdLocal());
				}
				// The SGLOPERACAO and SGLTIPOOPERACAO fields use the filter alone.
				if (EPedidoConfigOperacaoProduto.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.OPERACAO_SGLOPERACAO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.VALOR.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.VALOR.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.VALORMINIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.VALORMINIMO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.VALORMAXIMO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.VALORMAXIMO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.QUANTIDADEMINIMA.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.QUANTIDADEMAXIMA.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.PERCENTUALBASECALCULO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.PERCENTUALBASECALCULO.addRestriction(queryVinculo, filtro);
				}

				// CODIGO and DESCRICAO here are EPedidoConfigOperacaoProduto constants and act on
				// this builder, apart from the Produto constants of the same names.
				if (EPedidoConfigOperacaoProduto.CODIGO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.CODIGO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.DESCRICAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.DESCRICAO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.OPERACAO_SGLTIPOOPERACAO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigOperacaoProduto.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.OPERACAO_IDNATIVO.addIdnRestriction(queryVinculo, filtro);
				}
				// Handled as in the TabelaPrecoProduto helper: only the DateUtil.newDate() value
				// is passed, and the filter's values are not used.
				if (EPedidoConfigOperacaoProduto.VIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.VIGENCIA.vigencia(queryVinculo, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoProduto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.VIGENCIAOUSEMVIGENCIA.vigencia(queryVinculo, DateUtil.newDate());
				}
				if (EPedidoConfigOperacaoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigOperacaoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdGrupoProduto());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the ProdutoCondicaoPagto link from four fields: segment, filial-venda,
	 * condicao-pagamento and product-group ids, each taken from the header logic.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoCondicaoPagtoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoCondicaoPagto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(ProdutoCondicaoPagto.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigProdutoCondicaoPagto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoCondicaoPagto.SEGMENTO_IDSEGMENTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigProdutoCondicaoPagto.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					// LOCALFILIAL_IDLOCAL is fed getIdFilialVenda, as in the JalveRix,
					// TabelaPrecoProduto and Estoque helpers.
					this.executarBusca = EPedidoConfigProdutoCondicaoPagto.LOCALFILIAL_IDLOCAL.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdFilialVenda());
				}
				if (EPedidoConfigProdutoCondicaoPagto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoCondicaoPagto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(queryVinculo, filtro,
							pedidoConfigCabecalhoLogic.getIdCondicaoPagamento());
				}
				if (EPedidoConfigProdutoCondicaoPagto.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoCondicaoPagto.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdGrupoProduto());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the Estoque link. QUANTIDADE, PESOMEDIO and SGLTIPOESTOQUE use the filter alone,
	 * while segment, filial-venda and the two user ids come from the header.
	 */
	private QueryBuilder<IQueryBuilder> getEstoqueQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Estoque.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(Estoque.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigEstoque.QUANTIDADE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigEstoque.QUANTIDADE.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigEstoque.PESOMEDIO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigEstoque.PESOMEDIO.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigEstoque.TIPOESTOQUE_SGLTIPOESTOQUE.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigEstoque.TIPOESTOQUE_SGLTIPOESTOQUE.addRestriction(queryVinculo, filtro);
				}
				if (EPedidoConfigEstoque.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigEstoque.SEGMENTO_IDSEGMENTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdSegmento());
				}
				if (EPedidoConfigEstoque.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigEstoque.LOCALFILIAL_IDLOCAL.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdFilialVenda());
				}
				// Both getIdUsuarioLogado and getIdUsuarioProfissional are offered, as in the
				// UsuarioProduto and TabelaPrecoProduto helpers; the field named in the filter
				// decides which one is passed.
				if (EPedidoConfigEstoque.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigEstoque.IDUSUARIOLOGADO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdUsuarioLogado());
				}
				if (EPedidoConfigEstoque.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigEstoque.IDUSUARIOPROFISSIONAL.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdUsuarioProfissional());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the ProdutoGrupoProduto link. Its only field compares with the header's
	 * getIdGrupoProduto.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoGrupoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoGrupoProduto.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(ProdutoGrupoProduto.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigProdutoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdGrupoProduto());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

	/**
	 * Builds the ProdutoTipoCobranca link. Its only field compares with the header's
	 * getIdTipoCobranca.
	 */
	private QueryBuilder<IQueryBuilder> getProdutoTipoCobrancaQueryBuilder(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(ProdutoTipoCobranca.class, vinculo.getGroupType());

		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

		for (Long ordemTipoFiltro : tipoFiltroSet) {
			WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
			QueryBuilder<IQueryBuilder> queryVinculo = new QueryBuilder<IQueryBuilder>(ProdutoTipoCobranca.class, tipoFiltro.getGroupType());
			queryVinculo.addProjection("produto");
			queryVinculo.setDistinct(true);

			Iterator<WsConfigPedidoFiltro> it = filtroList.iterator();
			while (executarBusca && it.hasNext()) {
				WsConfigPedidoFiltro filtro = it.next();
				String field = filtro.getFieldName();

				if (EPedidoConfigProdutoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA.equalsIgnoreCase(field)) {
					this.executarBusca = EPedidoConfigProdutoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA.addRestriction(queryVinculo, filtro, pedidoConfigCabecalhoLogic.getIdTipoCobranca());
				}
			}

			if (!queryVinculo.getQueryObject().getGroup().getRestrictions().isEmpty()) {
				queryPrincipal.in("produto.idProduto", queryVinculo);
			}
		}

		// As in every helper, an outer builder that received no IN condition becomes null, so
		// adicionarNiveis skips the link.
		if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
			queryPrincipal = null;
		}

		return queryPrincipal;
	}

}
