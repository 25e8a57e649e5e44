/*
 * Service whose novo method supplies available-credit facades and may fail with an exception on
 * creation.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILimiteCreditoDisponivelFacadeFactory extends IService {
	public ILimiteCreditoDisponivelFacade novo() throws Exception;
}
