/*
 * Tells the platform's bundle manager that this bundle belongs to the core module; its
 * initialisation hook does no work.
 */
package com.dorrotec.sim3g.modulo.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CORE;
	}

	@Override
	public void inicializar(BundleInfo bi, IServiceManager sm) throws Exception {
	}

}
