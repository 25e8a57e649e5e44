/*
 * Ties this bundle to the ATENDIMENTO module profile through the IBundleManager contract, and its
 * start-up hook does no work with the services it receives.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.ATENDIMENTO;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}
}
