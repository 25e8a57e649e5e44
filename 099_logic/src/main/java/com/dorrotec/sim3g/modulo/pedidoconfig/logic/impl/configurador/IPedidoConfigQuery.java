/*
 * Service contract that builds the search queries for a configured field from its filter object
 * and the order-header logic.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Set;

/**
 * Serviço para montagem das queries de busca conforme os filtros configurados
 */
public interface IPedidoConfigQuery extends IService{

	Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca);
	
	/**
	 * Callers pass porNivel false with nrNivel 0 when the filter has no levels, otherwise true
	 * with each level in turn. They treat a null result as a query that could not be built.
	 */
	QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic pedidoLogic, boolean porNivel, long nrNivel);

	QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic pedidoLogic, boolean porNivel, long nrNivel);
}
