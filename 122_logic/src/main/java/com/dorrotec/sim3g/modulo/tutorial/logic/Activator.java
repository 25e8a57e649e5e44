package com.dorrotec.sim3g.modulo.tutorial.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;

/**
 * Bundle entry point for the tutorial logic module.
 */
public class Activator implements IBundleManager {

    @Override
    public com.dorrotec.osgi.api.util.profile.Module getModule() {
        return com.dorrotec.osgi.api.util.profile.Module.CORE;
    }

    /**
     * Does nothing on start; no services are registered here.
     */
    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {

    }

}
