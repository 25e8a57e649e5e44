/*
 * Makes a new LocalEntregaFacade on each create call, so each caller gets its own listener
 * delegator and its own staged grid items.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.localentrega.facade;

import com.dorrotec.sim3g.modulo.produto.api.localentrega.ILocalEntregaFacade;
import com.dorrotec.sim3g.modulo.produto.api.localentrega.ILocalEntregaFacadeFactory;

public class LocalEntregaFacadeFactory implements ILocalEntregaFacadeFactory {

    public LocalEntregaFacadeFactory() {
    }

    @Override
    public ILocalEntregaFacade create() throws Exception {
	return new LocalEntregaFacade();
    }
}
