/*
 * Finds Comissao records for the current order with queries built by PedidoConfigComissaoQuery
 * from the COMISSAO filter configuration and the order header. The constructor loads that
 * configuration and filter view once, and every search then reads the filter's levels. With no
 * levels, a single level-0 query runs. With levels, buscaListPorNiveis either returns the first
 * level that yields rows or, in union mode, combines every level's id subquery with OR. Results
 * are wrapped as PedidoConfigComissaoTO or grouped by product id. A WSException is logged, not
 * rethrown, so the caller gets the list built so far, which starts empty.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigComissaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

/**
 * Classe que fara busca de {@link Comissao} conforme os parametros cadastrados
 * em {@link WsConfigPedidoFiltro} e informações do pedido em
 * {@link IPedidoConfigCabecalhoLogic}
 */
public class PedidoConfigComissaoLogic implements IPedidoConfigComissaoLogic{

	private final String TAG = PedidoConfigComissaoLogic.class.getSimpleName();
	private final Logger logger = Log.getLogger(PedidoConfigComissaoLogic.class);

	private IPedidoConfigCabecalhoLogic cabecalhoLogic;
	private IPedidoConfigComissaoQuery queryBusca;
	/**
	 * Read without a null check on every search, so it and its getNiveis result must be non-null.
	 */
	private IConfigPedidoFiltroBuscaVO filtroBusca;
	/**
	 * May be null, which counts as not union, so levels are tried one at a time and the first
	 * non-empty result wins.
	 */
	private ConfigPedidoCampoTO configTO;

	public PedidoConfigComissaoLogic(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final BuscarConfigPedidoVO buscarConfigPedidoVO) {
		this.cabecalhoLogic = cabecalhoLogic;
		this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.COMISSAO);
		this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.COMISSAO);
		// The query service is created here rather than passed in.
		this.queryBusca = new PedidoConfigComissaoQuery();
	}

	@Override
	public List<PedidoConfigComissaoTO> buscarListPercentualComissao() {
		final List<PedidoConfigComissaoTO> retorno = new ArrayList<>(0);
		// A null id set hands no product ids to the query builder.
		final List<Comissao> comissaoList = this.buscarComissaoList(null);
		if(ModelUtil.listNotEmpty(comissaoList)){
			for(Comissao comissao : comissaoList){
				retorno.add(new PedidoConfigComissaoTO(comissao));
			}
		}
		return retorno;
	}

	@Override
	public List<Comissao> buscarComissaoList() {
		return buscarComissaoList(null);
	}
	
	@Override
	@Deprecated
	public Map<Long, List<PedidoConfigComissaoTO>> buscarComissaoMap(Set<Long> idProdutos) {
		// Unlike buscarComissaoPorProdutoMap, this path applies the product ids itself with an in
		// restriction on produto.idProduto instead of relying only on the query builder.
		Map<Long, List<PedidoConfigComissaoTO>> retorno = new HashMap<Long, List<PedidoConfigComissaoTO>>();

		List<Comissao> comissaoList = new ArrayList<Comissao>();
		try {
			
			logger.info("");
			logger.info("Busca de Comissao");
			
			final SortedSet<Long> niveis = this.filtroBusca.getNiveis();
			final CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
			if(niveis.isEmpty()){
				final int nivel = 0;
				final QueryBuilder<?> query = queryBusca.getQueryList(null, this.filtroBusca, this.cabecalhoLogic, false, nivel);
				if(query != null){
					// A null or empty set adds no product restriction, so every commission the
					// filter matches comes back.
					if(idProdutos != null && !idProdutos.isEmpty()){
						query.in("produto.idProduto", idProdutos);
					}
					comissaoList = query.getLista();
				}
			} else{
				comissaoList = buscaListPorNiveis(niveis, true, idProdutos);
			}
			
			cronometro.pararEImprimirMillisegundos();
			logger.info("Numero de Comissao encontrados => " + comissaoList.size());
			logger.info("");
		} catch (WSException e) {
			logger.error(TAG, e);
		}
		// Groups by product id. For example, commissions a and b on product 5 and c on product 7
		// give {5: [a, b], 7: [c]}. Records with no product are dropped.
		for(Comissao comissao : comissaoList){
			Produto produto = comissao.getProduto();
			if(produto != null) {
				long idProduto = produto.getIdProduto();
				List<PedidoConfigComissaoTO> comissaoProdutoList = retorno.get(idProduto);
				if(ModelUtil.listIsEmpty(comissaoProdutoList)){
					// A new list is made when the map has none yet for this id.
					comissaoProdutoList = new ArrayList<PedidoConfigComissaoTO>(0);
				}
				comissaoProdutoList.add(new PedidoConfigComissaoTO(comissao));
				retorno.put(idProduto, comissaoProdutoList);
			}
		}
		return retorno;
	}
	
	@Override
	public Map<Long, List<Comissao>> buscarComissaoPorProdutoMap(Set<Long> idProdutos) {
		Map<Long, List<Comissao>> retorno = new HashMap<>();
		List<Comissao> comissaoList = buscarComissaoList(idProdutos);
		
		for(Comissao comissao : comissaoList){
			Produto produto = comissao.getProduto();
			if(produto != null) {
				long idProduto = produto.getIdProduto();
				List<Comissao> comissaoProdutoList = retorno.get(idProduto);
				if(ModelUtil.listIsEmpty(comissaoProdutoList)){
					comissaoProdutoList = new ArrayList<Comissao>(0);
				}
				comissaoProdutoList.add(comissao);
				retorno.put(idProduto, comissaoProdutoList);
			}
		}
		return retorno;
	}
	
	@Override
	public List<Comissao> buscarComissaoList(Set<Long> idProdutos) {
		List<Comissao> retorno = new ArrayList<>();
		try {
			
			logger.info("");
			logger.info("Busca de Comissao");
			
			final SortedSet<Long> niveis = this.filtroBusca.getNiveis();
			final CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
			if(niveis.isEmpty()){
				final int nivel = 0;
				// Here the ids go only into the query builder; buscaListPorNiveis gets false
				// below, so no extra in restriction is added.
				final QueryBuilder<?> query = queryBusca.getQueryList(idProdutos, this.filtroBusca, this.cabecalhoLogic, false, nivel);
				if(query != null){
					retorno = query.getLista();
				}
			} else{
				retorno = buscaListPorNiveis(niveis, false, idProdutos);
			}
			
			cronometro.pararEImprimirMillisegundos();
			logger.info("Numero de Comissao encontrados => " + retorno.size());
			logger.info("");
		} catch (WSException e) {
			logger.error(TAG, e);
		}

		return retorno;
	}
	
	/**
	 * With levels {1, 2, 3} and no union, an empty level 1 falls through to level 2. Its rows are
	 * returned, and level 3 never runs. In union mode, each level adds one idComissao IN subquery
	 * to the OR query, so a commission that matches any level is returned.
	 */
	private List<Comissao> buscaListPorNiveis(SortedSet<Long> niveis, boolean filtrarProdutos, Set<Long> idProdutos) throws WSException {
		List<Comissao> retorno = new ArrayList<Comissao>();
		// consulta que junta as subconsultas de cada nivel com OR
		final QueryBuilder<?> or = new QueryBuilder<>(Comissao.class, IRestriction.OR);
		boolean possuiSubconsulta = false;
		for(Long nivel : niveis){
			logger.info("");
			logger.info("Buscando Comissao no nivel -> " + nivel);
			final QueryBuilder<?> query = queryBusca.getQueryList(idProdutos, this.filtroBusca, this.cabecalhoLogic, true, nivel);
			if(query == null) {
				continue;
			}
			if(filtrarProdutos && idProdutos != null && !idProdutos.isEmpty()){
				query.in("produto.idProduto", idProdutos);
			}
			if(configTO != null && configTO.isUnion()){
				// Projects the level query down to ids so it can serve as an IN subquery.
				query.addProjection("idComissao");
				or.in("idComissao", query);
				possuiSubconsulta = true;
			} else{
				// Overwritten for each level, so if no level finds rows the last level's empty
				// result is what gets returned.
				retorno = query.getLista();
				if(ModelUtil.listNotEmpty(retorno)){
					logger.info("Nivel que encontrou Comissao => " + nivel);
					return retorno;
				}
			}
		}
		if(configTO != null && configTO.isUnion()){
			logger.info("Busca com OR na busca de Comissao por nivel na entidade Comissao");
			// If every level's query was null, the OR query has no conditions and an empty list is
			// returned instead of running it.
			if(possuiSubconsulta){
				retorno = or.getLista();
			}
		} else{
			logger.info("Não encontrou registros na busca da entidade Produto para os filtros cadastrados");
		}
		return retorno;
	}
}
