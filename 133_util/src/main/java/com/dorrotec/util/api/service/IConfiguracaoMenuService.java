/*
 * Service contract returning a ConfiguracaoMenuUsuarioTO; implementations may throw any checked
 * exception.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.to.ConfiguracaoMenuUsuarioTO;

public interface IConfiguracaoMenuService extends IService {

	public ConfiguracaoMenuUsuarioTO getConfiguracaoMenuTO() throws Exception;
	
}
