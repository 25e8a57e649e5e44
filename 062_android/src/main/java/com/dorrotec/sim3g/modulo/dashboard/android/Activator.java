/*
 * Bundle entry point for the dashboard module: it reports Module.DASHBOARD and does nothing when
 * the bundle is initialized.
 */
package com.dorrotec.sim3g.modulo.dashboard.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() { return Module.DASHBOARD; }

	@Override
	public void inicializar( BundleInfo bundleInfo, IServiceManager serviceManager ) throws Exception {
	}
}
