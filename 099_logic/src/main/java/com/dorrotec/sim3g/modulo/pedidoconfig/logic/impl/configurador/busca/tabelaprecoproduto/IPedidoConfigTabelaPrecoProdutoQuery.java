/*
 * Service contract that builds the TabelaPrecoProduto query for one search level from the filter,
 * the header logic and the product ids; callers pass true for the flag while iterating configured
 * levels.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Set;

public interface IPedidoConfigTabelaPrecoProdutoQuery extends IService{
	/**
	 * A null result means there is no query for that level, and callers skip it.
	 */
	QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean filtrarProdutos, long nivel);
}
