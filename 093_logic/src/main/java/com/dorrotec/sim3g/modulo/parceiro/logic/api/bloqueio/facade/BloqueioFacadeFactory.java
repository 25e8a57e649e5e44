/*
 * Creates a new BloqueioFacade for the given entity on every call, so each caller gets its own
 * listener, phase and block lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacadeFactory;

public class BloqueioFacadeFactory implements IBloqueioFacadeFactory {

    public IBloqueioFacade create(IBloqueioEntity pedidoCotacaoEntity) throws Exception {
        return new BloqueioFacade(pedidoCotacaoEntity);
    }
    
}
