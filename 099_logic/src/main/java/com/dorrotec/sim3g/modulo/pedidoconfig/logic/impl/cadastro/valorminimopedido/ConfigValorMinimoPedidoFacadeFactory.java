package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.valorminimopedido;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacadeFactory;

/**
 * Classe utilizada para instanciar a classe de regra de Valor Minimo Pedido {@link ConfigValorMinimoPedidoFacade}.
 *
 */
public class ConfigValorMinimoPedidoFacadeFactory implements IConfigValorMinimoPedidoFacadeFactory {

    /**
     * Cria a instancia da classe de regra {@link ConfigValorMinimoPedidoFacade} 
     * 
     */
	public IConfigValorMinimoPedidoFacade create(Long idValorMinimoPedido) {
		// Builds a new facade on every call, bound to the given id. Instances are not cached or
		// shared.
		return new ConfigValorMinimoPedidoFacade(idValorMinimoPedido);
	}

}
