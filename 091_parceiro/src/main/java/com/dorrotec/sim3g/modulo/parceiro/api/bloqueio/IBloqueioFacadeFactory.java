/*
 * Service that builds a block facade around the given blockable entity; creation may throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

import com.dorrotec.osgi.api.services.IService;

public interface IBloqueioFacadeFactory extends IService {

	public abstract IBloqueioFacade create(IBloqueioEntity bloqueavelFacade)
			throws Exception;

}
