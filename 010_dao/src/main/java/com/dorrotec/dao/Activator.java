/*
 * Registers a new EntityCacheService with the service manager as the IEntityCacheService
 * implementation when the bundle is initialised, and reports the framework module as the module it
 * belongs to.
 */
package com.dorrotec.dao;

import com.dorrotec.dao.api.service.EntityCacheService;
import com.dorrotec.osgi.api.services.IEntityCacheService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {
	public Activator() {
	}

	@Override
	public Module getModule() {
		return Module.FRAMEWORK;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception {
		serviceManager.registerService(IEntityCacheService.class, new EntityCacheService());
	}
}
