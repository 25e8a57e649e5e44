/*
 * Service whose novo method supplies an IConfiguracaoSistemaFacade and may throw a checked
 * Exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.sistema;

import com.dorrotec.osgi.api.services.IService;

public interface IConfiguracaoSistemaFacadeFactory extends IService {

	public abstract IConfiguracaoSistemaFacade novo() throws Exception;
	
}
