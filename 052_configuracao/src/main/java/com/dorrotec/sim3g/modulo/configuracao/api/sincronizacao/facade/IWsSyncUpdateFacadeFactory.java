/*
 * Service contract whose create() supplies an IWsSyncUpdateFacade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsSyncUpdateFacadeFactory extends IService {
	
	public IWsSyncUpdateFacade create() throws Exception;

}
