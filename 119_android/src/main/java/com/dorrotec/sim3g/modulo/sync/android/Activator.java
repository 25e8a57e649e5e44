/*
 * Wires the sync module into the bundle framework. getModule places the module under Module.CORE.
 * inicializar first requires the file-configuration and persistence-configuration services and
 * then registers a RefreshRegrasAfterSyncService as the after-sync task.
 */
package com.dorrotec.sim3g.modulo.sync.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.modulo.sync.android.api.service.RefreshRegrasAfterSyncService;
import com.dorrotec.util.api.service.IFileConfigurationService;

/**
 * Activator do modulo de Sync
 */
public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CORE;
	}

	/**
	 * Inicializar RefreshRegrasAfterSyncService() e registrar o service
	 */
	public void inicializar(final BundleInfo bundleInfo, final IServiceManager serviceManager) throws Exception {
		
		// If either require call throws, the exception leaves inicializar and the after-sync
		// service is never registered.
		serviceManager.require(IFileConfigurationService.class);
		serviceManager.require(IPersistenceConfigurationService.class);
		
		serviceManager.registerService(IAfterSyncTaskService.class, new RefreshRegrasAfterSyncService());
	}

}
