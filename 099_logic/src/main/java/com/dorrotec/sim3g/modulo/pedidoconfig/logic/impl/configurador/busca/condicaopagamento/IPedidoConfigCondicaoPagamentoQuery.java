package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

/**
 * Interface da query para buscar dados de uma condição de pagamento de acordo com as regras e filtros da configuração de
 * pedido
 *
 */
public interface IPedidoConfigCondicaoPagamentoQuery extends IPedidoConfigQuery
{
}
