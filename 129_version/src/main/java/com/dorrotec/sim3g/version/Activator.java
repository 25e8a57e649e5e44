/*
 * Reports this bundle as part of the core module and, when initialised, registers a new
 * VersionManagerService with the given service manager as the implementation of
 * IVersionManagerService.
 */
package com.dorrotec.sim3g.version;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.version.api.service.IVersionManagerService;
import com.dorrotec.sim3g.version.impl.service.VersionManagerService;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CORE;
	}

	@Override
	public void inicializar(BundleInfo bi, IServiceManager serviceManager) throws Exception {
		serviceManager.registerService(IVersionManagerService.class, new VersionManagerService());
	}

}
