/*
 * Loads the minimum order values that apply to an order, using the VALORMINIMOPEDIDO field
 * configuration and filter. The query itself comes from a query service fed with the header and
 * delivery logic and the product ids. This class only decides how many queries to run and how to
 * combine their results, searching either without levels or level by level.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.valorminimopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigValorMinimoPedidoLogic implements IPedidoConfigValorMinimoPedidoLogic {

	private final String TAG = PedidoConfigValorMinimoPedidoLogic.class.getSimpleName();
	private final Logger logger = Log.getLogger(PedidoConfigValorMinimoPedidoLogic.class);

	private IPedidoConfigCabecalhoLogic cabecalhoLogic;
	private IPedidoConfigEntregaLogic entregaLogic;
	private ConfigPedidoCampoTO configTO;
	private IConfigPedidoFiltroBuscaVO filtroBusca;
	private IPedidoConfigValorMinimoPedidoQuery queryBusca;

	public PedidoConfigValorMinimoPedidoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic,
			IPedidoConfigEntregaLogic entregaLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
		this.cabecalhoLogic = cabecalhoLogic;
		this.entregaLogic = entregaLogic;
		// Configuration and filter are read once here; the level set and union flag they hold
		// govern every later search.
		this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.VALORMINIMOPEDIDO);
		this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.VALORMINIMOPEDIDO);
		// A registered query service takes precedence; otherwise the default implementation is
		// used.
		queryBusca = ServiceManager.get(IPedidoConfigValorMinimoPedidoQuery.class, false);
		if (queryBusca == null){
			queryBusca = new PedidoConfigValorMinimoPedidoQuery();
		}
	}

	@Override
	public List<ValorMinimoPedido> buscarValorMinimoPedidoList(Set<Long> idProdutos) {
		List<ValorMinimoPedido> retorno = new ArrayList<ValorMinimoPedido>();
		try {
			logger.info("");
			logger.info("Busca de valores mínimos do pedido");
			SortedSet<Long> niveis = this.filtroBusca.getNiveis();
			// With no levels configured, a single query runs with level search off and nivel 0.
			if (niveis.isEmpty()) {
				int nivel = 0;
				QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, entregaLogic, false, nivel);
				// A null builder means no query applies, leaving the empty list.
				if (query != null) {
					retorno = query.getLista();
				}
			} else {
				retorno = buscaListPorNiveis(niveis, idProdutos);
			}
			logger.info("Numero de valores mínimos do pedido encontrados => " + retorno.size());
			logger.info("");
		} catch (WSException e) {
			logger.error(TAG, e);
		}
		return retorno;
	}

	@SuppressWarnings("unchecked")
	private List<ValorMinimoPedido> buscaListPorNiveis(SortedSet<Long> niveis, Set<Long> idProdutos) throws WSException {
		List<ValorMinimoPedido> retorno = new ArrayList<ValorMinimoPedido>();
		QueryBuilder<?> or = new QueryBuilder<IQueryBuilder>(ValorMinimoPedido.class, IRestriction.OR);
		// Records whether any level contributed a subquery, so an OR query with no branches is
		// never run.
		boolean temSubquery = false;
		for (Iterator<Long> iterator = niveis.iterator(); iterator.hasNext();) {
			Long nivel = iterator.next();
			logger.info("");
			logger.info("Buscando valores mínimos do pedido no nivel -> " + nivel);
			QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, entregaLogic, true, nivel);
			if (query != null) {
				// A null configTO is treated as non-union.
				if (configTO != null && configTO.isUnion()) {
					query.addProjection("idValorMinimoPedido");
					or.in("idValorMinimoPedido", query);
					temSubquery = true;
				} else {
					retorno = query.getLista();
					if (ModelUtil.listNotEmpty(retorno)) {
						logger.info("Nivel que encontrou dos valores mínimos do pedido => " + nivel);
						return retorno;
					}
				}
			}
		}
		if (configTO != null && configTO.isUnion()) {
			logger.info("Busca com OR na busca dos valores mínimos do pedido por nivel na entidade ValorMinimoPedido");
			// With no subquery added, the empty list is returned.
			if (temSubquery) {
				retorno = or.getLista();
			}
		} else {
			// No level matched: the result of the last executed query is returned, or the initial
			// empty list if every level gave a null builder.
			logger.info("Não encontrou registros na busca da entidade ValorMinimoPedido para os filtros cadastrados");
		}
		return retorno;
	}

}
