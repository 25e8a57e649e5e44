/*
 * Loads ProdutoEmbalagem rows for a set of product ids, using the PRODUTOEMBALAGEM configuration
 * and filters taken once from BuscarConfigPedidoVO. The query service comes from ServiceManager,
 * or is a new local PedidoConfigProdutoEmbalagemQuery when none is registered. With no levels
 * configured, one query runs at level 0. With levels, rows come from the first level that finds
 * any; when the configuration is a union, all level subqueries are instead combined with OR into a
 * single query. A WSException is logged and an empty list is returned.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produtoembalagem;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.embalagem.EPedidoConfigEmbalagem;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.embalagem.EPedidoConfigProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.PedidoConfigBuscaProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigProdutoEmbalagemLogic implements IPedidoConfigProdutoEmbalagemLogic {

	private final String TAG = PedidoConfigBuscaProdutoLogic.class.getSimpleName();
	private final Logger logger = Log.getLogger(PedidoConfigBuscaProdutoLogic.class);

	private IPedidoConfigCabecalhoLogic cabecalhoLogic;
	/**
	 * May be null; every isUnion check tests for null first.
	 */
	private ConfigPedidoCampoTO configTO;
	private IConfigPedidoFiltroBuscaVO filtroBusca;

	private IPedidoConfigProdutoEmbalagemQuery busca;

	/**
	 * Construtor
	 * 
	 * @param cabecalhoLogic
	 * @param buscarConfigPedidoVO
	 */
	public PedidoConfigProdutoEmbalagemLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
		this.cabecalhoLogic = cabecalhoLogic;
		this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.PRODUTOEMBALAGEM);
		// Both public methods read filtroBusca without a null check, so this lookup must return a
		// filter object.
		this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.PRODUTOEMBALAGEM);
		this.busca = ServiceManager.get(IPedidoConfigProdutoEmbalagemQuery.class, false);
		if (this.busca == null) {
			this.busca = new PedidoConfigProdutoEmbalagemQuery();
		}
	}

	@Override
	public boolean hasBuscaPorProduto() {
		// Returns true on the first match. Direct filters are matched only against
		// PRODUTO_IDPRODUTO, while level filters also accept
		// EPedidoConfigEmbalagem.PRODUTOEMBALAGEM_IDPRODUTO. It returns false only when neither
		// list contains a product field.
		boolean encontrou = true;
		List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
		for (Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator(); iterator.hasNext();) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String field = filtro.getFieldName();
			if (EPedidoConfigProdutoEmbalagem.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
				return encontrou;
			}
		}
		List<WsConfigPedidoFiltro> filtroNivel = filtroBusca.getFiltroNiveisList();
		for (Iterator<WsConfigPedidoFiltro> iterator = filtroNivel.iterator(); iterator.hasNext();) {
			WsConfigPedidoFiltro filtro = iterator.next();
			String campo = filtro.getFieldName();
			if (EPedidoConfigEmbalagem.PRODUTOEMBALAGEM_IDPRODUTO.equalsIgnoreCase(campo) || EPedidoConfigProdutoEmbalagem.PRODUTO_IDPRODUTO.equalsIgnoreCase(campo)) {
				return encontrou;
			}
		}
		return false;
	}

	@Override
	public List<ProdutoEmbalagem> buscarProdutoEmbalagemPorProdutoList(Set<Long> idProdutos) {
		// Starts empty, so a null query or a caught exception gives the caller an empty list,
		// never null.
		List<ProdutoEmbalagem> retorno = new ArrayList<>();
		try {
			logger.info("\nBusca de ProdutoEmbalagem");
			SortedSet<Long> niveis = filtroBusca.getNiveis();
			// Without levels, one query runs with buscaPorNivel false and level 0.
			if (niveis.isEmpty()) {
				int nivel = 0;
				QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
				if (query != null) {
					retorno = query.getLista();
				}
			} else {
				retorno = buscaListPorNiveis(niveis, false, idProdutos);
			}
			logger.info("Numero de ProdutoEmbalagem encontrados => " + retorno.size());
			logger.info("");
		} catch (WSException e) {
			logger.error(TAG, e);
		}
		return retorno;
	}

	/**
	 * Busca ProdutoEmbalagem por nível
	 * 
	 * @param niveis
	 * @param filtrarProdutos
	 *            Indica se deve filtrar Produtos
	 * @return
	 * @throws WSException
	 */
	@SuppressWarnings("unchecked")
	private List<ProdutoEmbalagem> buscaListPorNiveis(SortedSet<Long> niveis, boolean filtrarProdutos, Set<Long> idProdutos) throws WSException {
		List<ProdutoEmbalagem> retorno = new ArrayList<>();
		// Gathers one idProdutoEmbalagem IN (subquery) restriction per level when the
		// configuration is a union.
		QueryBuilder<?> or = new QueryBuilder<>(ProdutoEmbalagem.class, IRestriction.OR);
		boolean possuiNivelOr = false;
		// A SortedSet iterates in ascending order, so lower levels are tried first. With levels
		// {1, 3} and no union, rows found at level 1 mean level 3 is never queried.
		for (Long nivel : niveis) {
			logger.info("");
			logger.info("Buscando ProdutoEmbalagem no nivel -> " + nivel);
			QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, true, nivel);
			// When the service returns null for a level, that level is skipped without touching
			// the OR query.
			if (query == null) {
				continue;
			} else {
				if (configTO != null && configTO.isUnion()) {
					// In union mode no query runs per level. Each level's query is projected to
					// produtoEmbalagem and nested inside the OR query as a subquery.
					query.addProjection("produtoEmbalagem");
					or.in("idProdutoEmbalagem", query);
					possuiNivelOr = true;
					continue;
				} else {
					// Outside union mode each level runs immediately. An empty result moves on to
					// the next level, and retorno keeps that empty list.
					retorno = query.getLista();
					if (ModelUtil.listNotEmpty(retorno)) {
						logger.info("Nivel que encontrou ProdutoEmbalagem => " + nivel);
						return retorno;
					}
					continue;
				}
			}
		}
		// The OR query runs only when union mode added at least one level. Otherwise retorno is
		// empty: either the initial list, or the last level's empty result.
		if (configTO != null && configTO.isUnion() && possuiNivelOr) {
			logger.info("Busca com OR na busca de ProdutoEmbalagem por nivel na entidade ProdutoEmbalagem");
			retorno = or.getLista();
		} else {
			logger.info("N\u00e3o encontrou registros na busca da entidade ProdutoEmbalagem para os filtros cadastrados");
		}
		return retorno;
	}
}
