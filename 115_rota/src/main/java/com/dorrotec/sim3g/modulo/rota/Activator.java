/*
 * Bundle entry point for the route module: inicializar ignores the bundle info and service manager
 * and keeps no state, and getModule reports Module.ROTA.
 */
package com.dorrotec.sim3g.modulo.rota;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {
	
	/**
	 * Constructor
	 */
	public Activator() {
		// Default constructor
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.util.IBundleManager#inicializar(com.dorrotec.osgi.api.util.BundleInfo, com.dorrotec.osgi.api.util.IServiceManager)
	 */
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.util.IBundleManager#getModule()
	 */
	public Module getModule() {
		// Constant result that does not depend on whether inicializar has run, since that method
		// stores nothing.
		return Module.ROTA;
	}
}
