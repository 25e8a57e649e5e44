/*
 * Bundle entry point that puts this access-control Android module in the core module profile and,
 * on initialisation, asks the service manager to require the login controller and logo facade
 * factory services.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;

public class Activator implements IBundleManager {
	  
	@Override
	public Module getModule() {
		return Module.CORE;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager manager) throws Exception {
		manager.require(ILoginController.class);
		manager.require(ILogotipoFacadeFactory.class);
	}

}
