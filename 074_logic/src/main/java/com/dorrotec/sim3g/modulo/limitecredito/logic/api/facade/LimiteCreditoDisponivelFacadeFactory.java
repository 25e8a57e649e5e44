/*
 * Activator registers this factory only when no other ILimiteCreditoDisponivelFacadeFactory is
 * found. Each call to novo() returns a new LimiteCreditoDisponivelFacade with its own listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade;

import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacadeFactory;

public class LimiteCreditoDisponivelFacadeFactory implements ILimiteCreditoDisponivelFacadeFactory {

    public LimiteCreditoDisponivelFacadeFactory() {
    }

    @Override
    public ILimiteCreditoDisponivelFacade novo() throws Exception {
        return new LimiteCreditoDisponivelFacade();
    }

}
