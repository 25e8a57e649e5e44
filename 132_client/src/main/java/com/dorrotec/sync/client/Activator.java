/*
 * Runs as the bundle's lifecycle hook: it places the bundle in the framework module and, on
 * initialization, only declares that the persistence configuration service is required.
 */
package com.dorrotec.sync.client;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.FRAMEWORK;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		serviceManager.require(IPersistenceConfigurationService.class);
	}
}
