package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

/**
 * {@link IPedidoConfigQuery} da tabela de preço.
 * 
 */
public interface IPedidoConfigTabelaPrecoQuery extends IPedidoConfigQuery
{
	
}
