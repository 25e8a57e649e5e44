/*
 * Bundle manager hook whose inicializar does nothing and whose getModule reports Module.AGENDA,
 * tying this bundle to the agenda module.
 */
package com.dorrotec.sim3g.modulo.agenda.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager{

	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {

	}

	@Override
	public Module getModule() {
		return Module.AGENDA;
	}
}
