/*
 * Each call to create returns a new LocalTipoDescontoFacade with its own grid, listener and
 * discount type id; exceptions from the constructor pass through to the caller.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ILocalTipoDescontoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ILocalTipoDescontoFacadeFactory;

public class LocalTipoDescontoFacadeFactory implements ILocalTipoDescontoFacadeFactory {

    @Override
    public ILocalTipoDescontoFacade create() throws Exception {
        return new LocalTipoDescontoFacade();
    }
}
