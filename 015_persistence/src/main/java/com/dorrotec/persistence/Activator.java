/*
 * Initialises the persistence bundle as a framework module. It declares a need for the mapper
 * service and registers a tracker; when a mapper service is added, the tracker wraps it in a
 * CacheTransactionParentService and publishes that as the transaction parent service.
 */
package com.dorrotec.persistence;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ITracker;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.persistence.api.service.ITransactionParentService;
import com.dorrotec.persistence.impl.transaction.CacheTransactionParentService;

public class Activator implements IBundleManager {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.osgi.api.util.IBundleManager#getModule()
	 */
	public Module getModule() {
		return Module.FRAMEWORK;
	}

	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		serviceManager.require(IMapperService.class);
		ServiceManager.getInstance().registerTracker(IMapperService.class, new ITracker() {
			public void addingService(IServiceManager manager, Object service) throws Exception {
				IMapperService mapperService = (IMapperService) service;
				// A new parent service is built and registered on each addingService call, so
				// every tracked mapper service yields its own registration.
				ITransactionParentService parentService = new CacheTransactionParentService(mapperService);
				ServiceManager.getInstance().registerService(ITransactionParentService.class, parentService);
			}
		});
	}
}
