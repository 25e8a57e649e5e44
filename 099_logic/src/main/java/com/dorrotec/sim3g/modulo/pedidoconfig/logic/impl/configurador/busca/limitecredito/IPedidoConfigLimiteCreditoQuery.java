/*
 * Declares the service that builds a LimiteCredito query from the filter configuration and order
 * header values, optionally for a single level chosen by ordemNivel; callers treat a null result
 * as nothing to search.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

public interface IPedidoConfigLimiteCreditoQuery extends IService
{
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO vo, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel);
}
