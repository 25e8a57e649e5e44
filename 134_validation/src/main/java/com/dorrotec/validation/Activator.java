/*
 * Bundle entry point that reports the framework module and does nothing when initialised with
 * bundle info and a service manager.
 */
package com.dorrotec.validation;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	public Module getModule() {
		return Module.FRAMEWORK;
	}

	public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {
	}
	

}
