/*
 * Service contract that builds the minimum-order-value query from the field filter, header and
 * delivery logic and product ids. When pesquisaPorNivel is true the query is built for the given
 * nivel; callers treat a null result as nothing to search.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.valorminimopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;

import java.util.Set;

public interface IPedidoConfigValorMinimoPedidoQuery extends IService {

	QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBuscaTO,
			IPedidoConfigCabecalhoLogic cabecalhoLogic,
			Set<Long> idProdutos, IPedidoConfigEntregaLogic entregaLogic, boolean pesquisaPorNivel, long nivel);

}
