/*
 * Creates a new TipoLimiteCreditoFacade on each create call, so each caller gets its own grid
 * state and its own event delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipolimitecredito.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.facade.ITipoLimiteCreditoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.facade.ITipoLimiteCreditoFacadeFactory;

public class TipoLimiteCreditoFacadeFactory implements ITipoLimiteCreditoFacadeFactory {

    @Override
    public ITipoLimiteCreditoFacade create() throws Exception {
        return new TipoLimiteCreditoFacade();
    }
}
