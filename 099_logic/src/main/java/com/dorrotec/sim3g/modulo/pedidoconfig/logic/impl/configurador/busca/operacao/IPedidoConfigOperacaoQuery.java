package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

/**
 * Interface de definicao da camada Query de PedidoConfig
 *
 */
public interface IPedidoConfigOperacaoQuery extends IPedidoConfigQuery {

}
