/*
 * Bundle entry point for the lead module: as an IBundleManager it names the module it belongs to
 * and is handed the bundle info and service manager at startup.
 */
package com.dorrotec.sim3g.modulo.lead;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		// Module.LEAD is the constant that links this bundle to the lead module's profile.
		return Module.LEAD;
	}

	@Override
	public void inicializar(final BundleInfo bundle, final IServiceManager serviceManager) throws Exception {
	}
}
