/*
 * Registers a new MapperService as the IMapperService implementation when inicializar is called,
 * and reports this bundle as part of the CORE module.
 */
package com.dorrotec.sim3g.dao.serialization.mapping;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.sim3g.dao.serialization.mapping.imp.service.MapperService;

public class Activator implements IBundleManager {

	public Module getModule() {

		return Module.CORE;
	}

	public void inicializar(BundleInfo bundleInfo,
			IServiceManager serviceInfo) throws Exception {

		// A fresh instance is created each time inicializar runs.
		serviceInfo.registerService(IMapperService.class, new MapperService());
		
	}
}
