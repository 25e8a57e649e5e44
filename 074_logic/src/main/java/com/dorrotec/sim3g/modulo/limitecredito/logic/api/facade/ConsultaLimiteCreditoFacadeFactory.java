/*
 * Registered by Activator. Each call to create() returns a new ConsultaLimiteCreditoFacade, so
 * separate callers never share a facade or its listener delegator.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade;

import com.dorrotec.sim3g.modulo.limitecredito.api.facade.IConsultaLimiteCreditoFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.IConsultaLimiteCreditoFacadeFactory;

public class ConsultaLimiteCreditoFacadeFactory implements IConsultaLimiteCreditoFacadeFactory {
	
	public ConsultaLimiteCreditoFacadeFactory() {
	}
	
	@Override
    public IConsultaLimiteCreditoFacade create() {
	    return new ConsultaLimiteCreditoFacade();
    }
	
}
