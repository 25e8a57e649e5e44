/*
 * Creates a new MapeamentoFacade on every call, so each caller gets its own listener delegator and
 * grid component.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IMapeamentoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IMapeamentoFacadeFactory;

/**
 * Factory de MapeamentoFacade
 */
public class MapeamentoFacadeFactory implements IMapeamentoFacadeFactory {
    @Override
    public IMapeamentoFacade create() throws Exception {
        return new MapeamentoFacade();
    }
}
