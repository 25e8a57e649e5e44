/*
 * Holds the ICotacaoIndexadorFacade given to a cotacao-indexador screen; it is set in the
 * constructor, can be replaced with setFacade, and is used for nothing else here.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador;

import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorFacade;

public class ParametrosTelaCotacaoIndexadorTO {
    private ICotacaoIndexadorFacade facade;

    public ParametrosTelaCotacaoIndexadorTO(ICotacaoIndexadorFacade facade) {
        super();
        this.facade = facade;
    }

    public ICotacaoIndexadorFacade getFacade() {
        return facade;
    }

    public void setFacade(ICotacaoIndexadorFacade facade) {
        this.facade = facade;
    }
}
