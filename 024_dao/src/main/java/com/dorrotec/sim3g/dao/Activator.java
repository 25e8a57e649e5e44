/*
 * Bundle activator for the DAO module: getModule reports Module.CORE, and inicializar registers
 * one DadoPessoalAcessoLoggerService with the supplied service manager.
 */
package com.dorrotec.sim3g.dao;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.dao.impl.service.DadoPessoalAcessoLoggerService;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CORE;
	}

    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
        // Registered under the IDadoPessoalAcessoLoggerService interface, not the implementation
        // class; anything registerService throws propagates out of inicializar, which declares
        // throws Exception.
        serviceManager.registerService(
        		IDadoPessoalAcessoLoggerService.class, 
        		new DadoPessoalAcessoLoggerService());
    }

}
