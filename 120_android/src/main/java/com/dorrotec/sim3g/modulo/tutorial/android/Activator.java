/*
 * Implements the bundle manager contract: getModule reports Module.CATALOGO, and inicializar does
 * nothing with the bundle info or service manager it receives.
 */
package com.dorrotec.sim3g.modulo.tutorial.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CATALOGO;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {}

}
