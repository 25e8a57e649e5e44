/*
 * Service whose novo method supplies an IConfiguracaoTemaFacade and may throw a checked Exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.tema;

import com.dorrotec.osgi.api.services.IService;

public interface IConfiguracaoTemaFacadeFactory extends IService {

	public abstract IConfiguracaoTemaFacade novo() throws Exception;
	
}
