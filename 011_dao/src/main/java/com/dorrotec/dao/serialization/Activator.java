/*
 * Hooks the serialization persistence layer into bundle startup without building anything itself:
 * it reports the FRAMEWORK module and, on initialization, gives the service manager a
 * ConfigureSerializationTracker tied to three required services.
 */
package com.dorrotec.dao.serialization;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.persistence.impl.sync.SyncronizedFilesManager;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.util.ArrayList;
import java.util.List;

public class Activator implements IBundleManager {
	private IPersistenceConfigurationService config;
	private SyncronizedFilesManager syncronizedFilesManager;
	public com.dorrotec.osgi.api.util.profile.Module getModule() {
		return com.dorrotec.osgi.api.util.profile.Module.FRAMEWORK;
	}	
	public void inicializar(
			BundleInfo bundleInfo, 
			IServiceManager manager) throws Exception
	{				
		// Raw list of service interfaces; registerTracker receives it together with the tracker,
		// whose setup code requires the file configuration service.
		List neededServices = new ArrayList();
		neededServices.add(IFileConfigurationService.class);
		neededServices.add(IAmbienteService.class);
		neededServices.add(IMapperService.class);
		manager.registerTracker(
					neededServices,
					new ConfigureSerializationTracker()
				);
	}
	
}
