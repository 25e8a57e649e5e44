/*
 * Declares this bundle as part of the framework module; its initialization step does nothing, so
 * it neither registers nor looks up any services.
 */
package com.dorrotec.vm.j2se;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	/* (non-Javadoc)
	 * @see IBundleManager#inicializar(BundleInfo, IServiceManager)
	 */
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}

	/* (non-Javadoc)
	 * @see IBundleManager#getModule()
	 */
	@Override
	public Module getModule() {
		return Module.FRAMEWORK;
	}

}
