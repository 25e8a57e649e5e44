/*
 * Carries the flex control facade to a screen; the sole constructor takes it up front, and
 * setFacade can swap it later.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.to;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacade;

public class ParametrosTelaControleFlexTO {

    private IControleFlexFacade facade;

    public ParametrosTelaControleFlexTO(IControleFlexFacade facade) {
        this.facade = facade;
    }

    public IControleFlexFacade getFacade() {
        return facade;
    }

    public void setFacade(IControleFlexFacade facade) {
        this.facade = facade;
    }

}
