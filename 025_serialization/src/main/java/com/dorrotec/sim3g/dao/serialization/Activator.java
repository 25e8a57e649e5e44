/*
 * Places the bundle in the core module profile and defers persistence setup to a
 * ConfigurePersistenceTracker, which it registers against three service interfaces. The actual
 * wiring happens in that tracker's addedAllServices callback.
 */
package com.dorrotec.sim3g.dao.serialization;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.management.ITransactionManagerService;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.util.ArrayList;
import java.util.List;

public class Activator implements IBundleManager {
    
    @Override
    public Module getModule(){
        return Module.CORE;
    }
    
    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
        // Raw list of the service interface classes given to registerTracker. Adding or removing
        // an entry changes which services must be present before the tracker's callback runs.
        List neededServices = new ArrayList();
        neededServices.add(ITransactionManagerService.class);
        neededServices.add(IPersistenceConfigurationService.class);
        
        neededServices.add(IFileConfigurationService.class); // Faz com que não inicialize até que o IFileConfigurationService esteja registrado
        
        serviceManager.registerTracker(neededServices, new ConfigurePersistenceTracker());
    }
    
}
