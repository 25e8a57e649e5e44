/*
 * Reports this bundle as part of the framework module; its initialization hook receives the bundle
 * info and service manager but does nothing with them.
 */
package com.dorrotec.entity.util;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	public void inicializar(final BundleInfo bundleInfo,final IServiceManager manager) throws Exception {
		
	}

	public Module getModule() {
		return Module.FRAMEWORK;
	}

}
