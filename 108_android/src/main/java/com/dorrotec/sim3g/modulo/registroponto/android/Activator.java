/*
 * Ties this bundle to the REGISTRAR_PONTO module. Its inicializar hook has an empty body, so
 * activating the bundle registers no services and does no setup.
 */
package com.dorrotec.sim3g.modulo.registroponto.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.REGISTRAR_PONTO;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}

}
