/*
 * Service that creates IConfiguracaoMenuFacade instances; create may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.menu.api.configuracaomenu;

import com.dorrotec.osgi.api.services.IService;

public interface IConfiguracaoMenuFacadeFactory extends IService {

	IConfiguracaoMenuFacade create() throws Exception;

}
