/*
 * Builds a new facade on each call, so every caller gets its own grid, listener and repository,
 * and any exception from the constructor propagates.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ITipoDescontoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ITipoDescontoFacadeFactory;

public class TipoDescontoFacadeFactory implements ITipoDescontoFacadeFactory {

    public ITipoDescontoFacade create()throws Exception {
        return new TipoDescontoFacade();
    }
}
