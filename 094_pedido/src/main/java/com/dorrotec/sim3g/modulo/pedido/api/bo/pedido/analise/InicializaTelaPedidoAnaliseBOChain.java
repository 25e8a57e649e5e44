/*
 * Builds the command chain for the order analysis screen: the target, realised total, overrun and
 * grade commands. Each command reads only PEDIDO and computes its own sums, so none of them
 * depends on the keys another one sets.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Inicializar os componentes necessarios para mostrar o pedido.
 * 
 */
public class InicializaTelaPedidoAnaliseBOChain extends ACommandChain {

    /**
     * {@inheritDoc}
     */
    protected void prepare() {
        // Because no command reads another's output key, reordering these calls changes only the
        // order in which the context keys are written.
        this.add(new CalculaAlvoVendaPedidoBO());
        this.add(new CalculaAlvoAtingidoPedidoBO());
        this.add(new CalculaPrejuizoSuperacaoPedidoBO());
        this.add(new CalculaNotaVendaPedidoBO());
    }

}
