/*
 * Bundle entry point that reports the PRINCIPAL module and, during initialization, registers one
 * implementation of the menu exit service with the service manager it is given.
 */
package com.dorrotec.sim3g.modulo.menu.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSairService;
import com.dorrotec.sim3g.modulo.menu.android.impl.service.MenuPrincipalSairService;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.PRINCIPAL;
	}

	@Override
	public void inicializar(final BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// Registered against the interface type rather than the implementation class, so lookups
		// go through IMenuPrincipalSairService.
		serviceManager.registerService(IMenuPrincipalSairService.class, new MenuPrincipalSairService());
	}
}
