/*
 * Plugs the logo module into the bundle framework: at startup it reports itself as a core module
 * and registers one facade factory under the ILogotipoFacadeFactory interface, so other bundles
 * obtain logo facades through that service.
 */
package com.dorrotec.sim3g.modulo.logotipo.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.facade.LogotipoFacadeFactory;

public class Activator implements IBundleManager {
	
	@Override
	public Module getModule() {
		return Module.CORE;
	}
	
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		ILogotipoFacadeFactory ilogotipoFacadeFactory = new LogotipoFacadeFactory();
		serviceManager.registerService(ILogotipoFacadeFactory.class, ilogotipoFacadeFactory);
	}
}
