/*
 * Bundle entry point that names the dashboard module to the platform through getModule, using the
 * platform's bundle manager contract.
 */
package com.dorrotec.sim3g.modulo.dashboard;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		// This constant decides which profile module the platform links this bundle to.
		return Module.DASHBOARD;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception {
		
		
		
	}

}
