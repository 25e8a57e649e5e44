/*
 * Bundle entry point that reports itself as part of the framework module. Its initialization step
 * is empty, so starting this bundle sets up nothing.
 */
package com.dorrotec.vm.dalvik;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;

public class Activator implements IBundleManager {

	public Activator() {
	}
	/**
	 * @see com.dorrotec.osgi.api.util.IBundleManager#getModule()
	 */
	public com.dorrotec.osgi.api.util.profile.Module getModule() {
		return com.dorrotec.osgi.api.util.profile.Module.FRAMEWORK;
	}

	/**
	 * @see com.dorrotec.osgi.api.util.IBundleManager#inicializar(com.dorrotec.osgi.api.util.BundleInfo, com.dorrotec.osgi.api.util.IServiceManager)
	 */
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}

}
