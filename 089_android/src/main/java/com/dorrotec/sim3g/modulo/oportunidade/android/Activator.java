/*
 * Registers the opportunity module with the bundle framework: initialization does nothing, and
 * getModule reports Module.OPORTUNIDADE as this bundle's module.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}

	@Override
	public Module getModule() {
		return Module.OPORTUNIDADE;
	}

}
