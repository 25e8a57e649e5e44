/*
 * Same holder as ParametrosTelaCotacaoIndexadorTO but for ICotacaoIndexadorFacadeDepreciado, the
 * facade type that extends IPedidoFacade and reaches its listeners through an event delegator
 * rather than add and remove methods.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador;

import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorFacadeDepreciado;

public class ParametrosTelaCotacaoIndexadorTODepreciado {
    private ICotacaoIndexadorFacadeDepreciado facade;

    public ParametrosTelaCotacaoIndexadorTODepreciado(ICotacaoIndexadorFacadeDepreciado facade) {
        super();
        this.facade = facade;
    }

    public ICotacaoIndexadorFacadeDepreciado getFacade() {
        return facade;
    }

    public void setFacade(ICotacaoIndexadorFacadeDepreciado facade) {
        this.facade = facade;
    }
}
