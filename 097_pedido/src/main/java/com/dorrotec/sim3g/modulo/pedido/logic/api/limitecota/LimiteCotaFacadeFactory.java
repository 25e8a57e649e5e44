/*
 * Builds a new LimiteCotaFacade on each create() call, so every caller gets its own grid and
 * listener.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota;

import com.dorrotec.sim3g.modulo.pedido.api.limitecota.facade.ILimiteCotaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.facade.ILimiteCotaFacadeFactory;

public class LimiteCotaFacadeFactory implements ILimiteCotaFacadeFactory {
	
	/**
	 * @see ILimiteCotaFacadeFactory#create()
	 */
	@Override
	public ILimiteCotaFacade create() throws Exception {
		return new LimiteCotaFacade();
	}
}
