/*
 * Builds a QueryBuilder over Desconto that selects discounts by the configured filter levels and
 * direct filters. getQueryList starts an AND query, optionally adds one level's links through
 * adicionarNiveis, then applies the direct filters for validity and discount type. adicionarNiveis
 * turns each link into an idDesconto IN or NOT IN clause built by getDescontoQueryBuilder. That
 * method nests one distinct idDesconto subquery per filter type, filled from each filter's field
 * with values read from cabecalhoLogic or derived from the product ids. All three methods share
 * the executarBusca flag: once any restriction call returns false, the remaining filter loops stop
 * and getQueryList returns null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.desconto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.desconto.EPedidoConfigDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.desconto.EPedidoConfigDescontoFiltros;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigDescontoQuery implements IPedidoConfigDescontoQuery {

	/**
	 * Set to true at the start of each getQueryList call and overwritten by every restriction
	 * call's boolean result. It lives on the instance, so nested calls see it, and concurrent
	 * calls on one object would share it.
	 */
	private boolean executarBusca;
	
	public PedidoConfigDescontoQuery() {
		super();
	}
	
	/**
	 * Returns null instead of a query when executarBusca ends false. ordemNivel is read only when
	 * buscaPorNivel is true; without a level, only the direct filters restrict the query.
	 */
	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean buscaPorNivel, long ordemNivel) {
		this.executarBusca = true;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Desconto.class, IRestriction.AND);
		WsConfigPedidoNivelTO nivel;
		
		//NIVEL
		if(buscaPorNivel){
			nivel = filtroBusca.getNivel(ordemNivel);
			// grupo do tipo OR: os niveis sao montados numa subquery propria
			if(IRestriction.OR == nivel.getGroupType()){
				QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(Desconto.class, IRestriction.OR);
				subQuery.setDistinct(true);
				query.in("idDesconto", subQuery);
				//nivel
				adicionarNiveis(idProdutos, cabecalhoLogic, subQuery, nivel);
			}else{
				//nivel
				adicionarNiveis(idProdutos, cabecalhoLogic, query, nivel);
			}
		}
		
		//FILTROS DIRETOS
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		// The loop condition re-checks executarBusca. A false left by level processing skips every
		// direct filter, and a false from one direct filter stops the rest.
		for(Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); this.executarBusca && iterator.hasNext(); ){
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			// VIGENCIA
			if(EPedidoConfigDesconto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)){
				this.executarBusca = EPedidoConfigDesconto.VIGENCIAOUSEMVIGENCIA.vigencia(query,DateUtil.newDate());
			}
			if(EPedidoConfigDesconto.VIGENCIA.equalsIgnoreCase(field)){
				this.executarBusca = EPedidoConfigDesconto.VIGENCIA.vigencia(query,DateUtil.newDate());
			}
			// TIPODESCONTO
			if(EPedidoConfigDesconto.SGLTIPODESCONTO.equalsIgnoreCase(field)){
				this.executarBusca = EPedidoConfigDesconto.SGLTIPODESCONTO.addRestriction(query, filtro);
			}
		}
		
		// A null return tells the caller not to run the search at all, rather than handing back a
		// partly built query.
		if(!this.executarBusca){
			query = null;
		}
		return query;
	}

	/**
	 * Adds one clause per link of the level to the given query. The query's own group type decides
	 * how these clauses combine: AND for the main query, OR for the subquery built in
	 * getQueryList.
	 */
	private void adicionarNiveis(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
		/*
		 * Cada vinculo gera uma subquery de idDesconto, aplicada como IN ou NOT IN
		 */
		QueryBuilder<IQueryBuilder> subQuery;
		WsConfigPedidoVinculoTO vinculo;
		Set<Long> vinculoSet = nivel.getVinculoSet();
		// The set holds ordinal keys. Each key is resolved to its link, so clauses are added in
		// the set's iteration order.
		for (Long ordemVinculo : vinculoSet) {
			vinculo = nivel.getVinculo(ordemVinculo);
			subQuery = getDescontoQueryBuilder(idProdutos, cabecalhoLogic, vinculo);
			// A null or empty subquery means the link produced no restriction. The link is skipped
			// so no empty IN or NOT IN is emitted.
			if(subQuery != null){
				if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
					// The projection and distinct flag are set again here, so each nested query
					// yields only distinct idDesconto values.
					subQuery.addProjection("idDesconto");
					subQuery.setDistinct(true);
					// A NOT IN link excludes the discounts its subquery finds, and an IN link
					// keeps only those. The NOT IN call receives the query object, while the IN
					// call receives the builder itself.
					if(vinculo.isNotIn()){
						query.not_in("idDesconto",subQuery.getQueryObject());
					}else{
						query.in("idDesconto", subQuery);
					}
				}
			}
		}
	}

	/**
	 * Builds the clause for one link. queryPrincipal uses the link's group type, and each filter
	 * type adds an idDesconto IN on its own subquery. For example, an AND link with two filter
	 * types, where only the first yields restrictions, returns a query with one IN clause. If
	 * neither yields restrictions, it returns null.
	 */
	private QueryBuilder<IQueryBuilder> getDescontoQueryBuilder(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
		WsConfigPedidoTipoFiltroTO tipoFiltro;
		QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(Desconto.class, vinculo.getGroupType());
		QueryBuilder<IQueryBuilder> subQuery;
		Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
		List<WsConfigPedidoFiltro> filtroList;
		for (Long ordemTipoFiltro : tipoFiltroSet) {
			tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
			filtroList = tipoFiltro.getFiltroList();
			// Each filter type gets a separate subquery grouped by that type's own group type.
			// With OR, a discount matching any one of the type's filters is selected.
			subQuery = new QueryBuilder<IQueryBuilder>(Desconto.class, tipoFiltro.getGroupType());
			subQuery.addProjection("idDesconto");
			subQuery.setDistinct(true);
			// Once executarBusca is false, this loop body is skipped for the current and every
			// later filter type and link. The outer loops still run, but they add nothing.
			for(Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); this.executarBusca && iterator.hasNext(); ){
				WsConfigPedidoFiltro filtro = iterator.next();
				// The field name is compared case-insensitively against each constant. None of the
				// tests are chained with else, so the last matching call decides executarBusca.
				String field = filtro.getFieldName();
				
				// PRODUTO_IDPRODUTO
				if(EPedidoConfigDescontoFiltros.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)){
					// The whole set of product ids is passed as an IN list. Most other filters
					// below pass a single value read from cabecalhoLogic.
					this.executarBusca = EPedidoConfigDescontoFiltros.PRODUTO_IDPRODUTO.addInRestriction(subQuery, filtro, idProdutos);
				}
				
				//LOCALFILIAL_IDLOCAL
				if(EPedidoConfigDescontoFiltros.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)){
					// LOCALFILIAL_* filters read the sales branch through cabecalhoLogic, while
					// LOCAL_* filters read the local through getLocalLogic().
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
				}
				
				//IDUSUARIOLOGADO
				if(EPedidoConfigDescontoFiltros.IDUSUARIOLOGADO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
				}

				//IDUSUARIOPROFISSIONAL
				if(EPedidoConfigDescontoFiltros.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
				}
				
				//IDPARCEIRO
				if(EPedidoConfigDescontoFiltros.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
				}
				
				//LOCAL_IDLOCAL
				if(EPedidoConfigDescontoFiltros.LOCAL_IDLOCAL.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
				}
				
				//IDCONDICAOPAGAMENTO
				if(EPedidoConfigDescontoFiltros.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
				}
				
				//IDTABELAPRECO
				if(EPedidoConfigDescontoFiltros.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
				}
				
				//SEGMENTO_IDSEGMENTO
				if(EPedidoConfigDescontoFiltros.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
				}
				
				//TIPODESCONTO
				if(EPedidoConfigDescontoFiltros.SGLTIPODESCONTO.equalsIgnoreCase(field)){
					// Discount type, quantity range and stock type filters take their values from
					// the filter itself, with no context argument.
					this.executarBusca = EPedidoConfigDescontoFiltros.SGLTIPODESCONTO.addRestriction(subQuery, filtro);
				}
				
				//IDUNIDADEFEDERATIVA (Local)
				if(EPedidoConfigDescontoFiltros.LOCAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)){
					// Same unit-of-federation filter as the branch variant below, but it uses the
					// local's value instead of the sales branch's.
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCAL_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
				}
				
				//IDUNIDADEFEDERATIVA (FilialVEnda)
				if(EPedidoConfigDescontoFiltros.LOCALFILIAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCALFILIAL_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
				}
				
				//GRUPOPARCEIRO_IDGRUPOPARCEIRO
				if(EPedidoConfigDescontoFiltros.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdGrupoParceiro());
				}
				
				//CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO
				if(EPedidoConfigDescontoFiltros.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getClienteLogic().getIdClassificacaoParceiro());
				}
				
				if(EPedidoConfigDescontoFiltros.LOCAL_IDREGIAO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdRegiao());
				}
				
				if(EPedidoConfigDescontoFiltros.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCALFILIAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdRegiao());
				}
				
				if(EPedidoConfigDescontoFiltros.LOCAL_IDTIPOLOGIA.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCAL_IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdTipologia());
				}
				
				if(EPedidoConfigDescontoFiltros.LOCALFILIAL_IDTIPOLOGIA.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.LOCALFILIAL_IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdTipologia());
				}
				
				// IDTIPOPRODUTO
				if(EPedidoConfigDescontoFiltros.IDTIPOPRODUTO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDTIPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoProduto());
				}
				
				// EMBALAGEM DO PRODUTO
				if(EPedidoConfigDescontoFiltros.PRODUTO_IDEMBALAGEM.equalsIgnoreCase(field)){
					// Collects the packaging primary keys of the given products. The HashSet
					// collapses packagings shared by several products. Unlike the three blocks
					// below, this one has no check on idProdutos.
					final List<ProdutoEmbalagem> produtoEmbalagemList = cabecalhoLogic.getProdutoLogic().buscarProdutoEmbalagemPorProdutoList(idProdutos);
					final Set<Long> idsEmbalagem = new HashSet<Long>();
					for (ProdutoEmbalagem produtoEmbalagem : produtoEmbalagemList) {
						idsEmbalagem.add(produtoEmbalagem.getEmbalagem().getPK());
					}
					this.executarBusca = EPedidoConfigDescontoFiltros.PRODUTO_IDEMBALAGEM.addInRestriction(subQuery, filtro, idsEmbalagem);
				}
				
				//GRUPO PRODUTO DO PRODUTO
				if(EPedidoConfigDescontoFiltros.PRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field) && idProdutos != null && idProdutos.size() > 0){
					// Runs only when idProdutos is non-empty; otherwise this filter adds nothing
					// and leaves executarBusca unchanged. Any exception is logged and swallowed,
					// so the filter is dropped and the flag keeps its previous value.
					try {
						QueryBuilder<IQueryBuilder> queryProdutoGrupoProduto = new QueryBuilder<IQueryBuilder>(ProdutoGrupoProduto.class);
						queryProdutoGrupoProduto.in("produto.idProduto", idProdutos);
						QueryBuilder<IQueryBuilder> queryGrupoProduto = new QueryBuilder<IQueryBuilder>(GrupoProduto.class);
						// GrupoProduto is limited by idGrupoProduto against the grupoProduto
						// values of the link rows for these products.
						queryGrupoProduto.in("idGrupoProduto", "grupoProduto", queryProdutoGrupoProduto);
						// For example, products {10, 11} linked to groups 3 and 5 give an IN
						// restriction on the ids returned by getIds(), here {3, 5}.
						this.executarBusca = EPedidoConfigDescontoFiltros.PRODUTO_IDGRUPOPRODUTO.addInRestriction(subQuery, filtro, queryGrupoProduto.getIds());
					} catch (Exception e) {
						(Log.getLogger(this.getClass())).error(e.getMessage(), e);
					}
				}
				
				//TIPO PRODUTO DO PRODUTO
				if(EPedidoConfigDescontoFiltros.PRODUTO_IDTIPOPRODUTO.equalsIgnoreCase(field) && idProdutos != null && idProdutos.size() > 0){
					// Same two-step lookup as the product group block, through ProdutoTipoProduto
					// and TipoProduto, with the same logging of failures.
					try {
						QueryBuilder<IQueryBuilder> queryProdutoTipoProduto = new QueryBuilder<IQueryBuilder>(ProdutoTipoProduto.class);
						queryProdutoTipoProduto.in("produto.idProduto", idProdutos);
						QueryBuilder<IQueryBuilder> queryTipoProduto = new QueryBuilder<IQueryBuilder>(TipoProduto.class);
						queryTipoProduto.in("idTipoProduto", "tipoProduto", queryProdutoTipoProduto);
						this.executarBusca = EPedidoConfigDescontoFiltros.PRODUTO_IDTIPOPRODUTO.addInRestriction(subQuery, filtro, queryTipoProduto.getIds());
					} catch (Exception e) {
						(Log.getLogger(this.getClass())).error(e.getMessage(), e);
					}
				}
				
				//TIPOLOGIA DO PRODUTO
				if(EPedidoConfigDescontoFiltros.PRODUTO_IDTIPOLOGIA.equalsIgnoreCase(field) && idProdutos != null && idProdutos.size() > 0){
					// Same two-step lookup through ProdutoTipologia and Tipologia. It is skipped
					// for empty product ids, and exceptions are swallowed after logging.
					try {
						QueryBuilder<IQueryBuilder> queryProdutoTipologia = new QueryBuilder<IQueryBuilder>(ProdutoTipologia.class);
						queryProdutoTipologia.in("produto.idProduto", idProdutos);
						QueryBuilder<IQueryBuilder> queryTipologia = new QueryBuilder<IQueryBuilder>(Tipologia.class);
						queryTipologia.in("idTipologia", "tipologia", queryProdutoTipologia);
						this.executarBusca = EPedidoConfigDescontoFiltros.PRODUTO_IDTIPOLOGIA.addInRestriction(subQuery, filtro, queryTipologia.getIds());
					} catch (Exception e) {
						(Log.getLogger(this.getClass())).error(e.getMessage(), e);
					}
				}
				
				// IDTIPOLOGIA
				if(EPedidoConfigDescontoFiltros.IDTIPOLOGIA.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipologia());
				}
				
				// IDGRUPOPRODUTO
				if(EPedidoConfigDescontoFiltros.IDGRUPOPRODUTO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDGRUPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdGrupoProduto());
				}
				
				// IDCIDADE
				if(EPedidoConfigDescontoFiltros.IDCIDADE.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDCIDADE.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdCidade());
				}
				
				// IDTIPOFRETE
				if(EPedidoConfigDescontoFiltros.IDTIPOFRETE.equalsIgnoreCase(field)){
					// The freight type comes through the delivery logic of cabecalhoLogic, two
					// getters deep.
					this.executarBusca = EPedidoConfigDescontoFiltros.IDTIPOFRETE.addRestriction(subQuery, filtro, cabecalhoLogic.getEntregaLogic().getTipoFreteLogic().getIdTipoFrete());
				}
				
				// IDGRUPOUSUARIO_LOGADO
				if(EPedidoConfigDescontoFiltros.IDGRUPOUSUARIO_LOGADO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDGRUPOUSUARIO_LOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getUsuarioLogadoLogic().getIdGrupoUsuarioEntity());
				}
				
				// IDGRUPOUSUARIO_PROFISSIONAL
				if(EPedidoConfigDescontoFiltros.IDGRUPOUSUARIO_PROFISSIONAL.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDGRUPOUSUARIO_PROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getUsuarioProfissionalLogic().getIdGrupoUsuarioEntity());
				}
				
				// IDPERFIL_USUARIO
				// USUARIO_LOGADO
				if(EPedidoConfigDescontoFiltros.IDPERFIL_USUARIOLOGADO.equalsIgnoreCase(field)){
					// Access profile filters exist for both the logged-in user and the
					// professional user, each read from its own user logic.
					this.executarBusca = EPedidoConfigDescontoFiltros.IDPERFIL_USUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getUsuarioLogadoLogic().getIdPerfilAcesso());
				}
				
				// IDPERFIL_USUARIO
				// USUARIO_PROFISSIONAL
				if(EPedidoConfigDescontoFiltros.IDPERFIL_USUARIOPROFISSIONAL.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDPERFIL_USUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getUsuarioProfissionalLogic().getIdPerfilAcesso());
				}
				
				// IDTIPOPEDIDO
				if(EPedidoConfigDescontoFiltros.IDTIPOPEDIDO.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
				}
				
				// FAIXA_QUANTIDADE
				if(EPedidoConfigDescontoFiltros.PRODUTO_FAIXAQUANTIDADE.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.PRODUTO_FAIXAQUANTIDADE.addRestriction(subQuery, filtro);
				}
				
				// PRODUTO_IDTIPOESTOQUE
				if(EPedidoConfigDescontoFiltros.PRODUTO_IDTIPOESTOQUE.equalsIgnoreCase(field)){
					this.executarBusca = EPedidoConfigDescontoFiltros.PRODUTO_IDTIPOESTOQUE.addRestriction(subQuery, filtro);
				}
				
			}
			// Only filter types that added at least one restriction join queryPrincipal. A type
			// whose fields matched nothing leaves no empty IN behind.
			if(!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()){
				queryPrincipal.in("idDesconto", subQuery);
			}
		}
		// Returning null when no filter type contributed lets adicionarNiveis skip this link
		// entirely.
		if(queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()){
			queryPrincipal = null;
		}
		return queryPrincipal;
	}

}
