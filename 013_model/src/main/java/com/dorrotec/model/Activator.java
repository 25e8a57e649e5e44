/*
 * Bundle activator whose initialization does nothing; the bundle's only behaviour here is
 * reporting the FRAMEWORK module from getModule.
 */
package com.dorrotec.model;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

/**
 * Classe Activator do bundle.
 */
public class Activator implements IBundleManager {

    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
    }

    public Module getModule() {
        return Module.FRAMEWORK;
    }
}
