/*
 * Carries the IMixPedidoFacade a mix screen needs as its parameter; the facade is given at
 * construction and can be replaced through the setter.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IMixPedidoFacade;

public class ParametrosTelaMixTO {
    private IMixPedidoFacade facade;

    public ParametrosTelaMixTO(IMixPedidoFacade facade) {
        this.facade = facade;
    }

    public IMixPedidoFacade getFacade() {
        return facade;
    }

    public void setFacade(IMixPedidoFacade facade) {
        this.facade = facade;
    }
}
