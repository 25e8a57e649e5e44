/*
 * Bundle entry point for the framework: getModule reports Module.FRAMEWORK, and inicializar does
 * nothing with the BundleInfo or IServiceManager it receives.
 */
package com.dorrotec.nativeutil;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {
	public Module getModule() {
		return Module.FRAMEWORK;
	}

	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// Não precisa
	}

}
