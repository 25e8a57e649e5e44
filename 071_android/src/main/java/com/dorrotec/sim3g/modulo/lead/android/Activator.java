/*
 * Bundle entry point for the lead module: initialization receives the bundle info and service
 * manager but does nothing, and getModule always reports Module.LEAD.
 */
package com.dorrotec.sim3g.modulo.lead.android;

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
		return Module.LEAD;
	}

}
