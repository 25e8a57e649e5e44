/*
 * Registers a new LocationService instance as the implementation of ILocationService when
 * inicializar is called, and reports the bundle's module as CORE.
 */
package com.dorrotec.sim3g.modulo.gps.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationService;

/**
 * Classe responsavel, no framework OSGi, por instanciar e disponibilizar o serviço de localização
 * 
 */
public class Activator implements IBundleManager {

    public Module getModule() {
        return Module.CORE;
    }

    /**
     * Each call registers another new LocationService instance through the given service manager,
     * and any exception it throws is passed on to the caller.
     */
    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
        serviceManager.registerService(ILocationService.class, new LocationService());
    }

}
