package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

/**
 * Interface de definicao da camada Query de PedidoConfig
 *
 */
public interface IPedidoConfigParceiroQuery extends IPedidoConfigQuery {

}
