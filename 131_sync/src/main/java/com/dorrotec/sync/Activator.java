/*
 * Ties the sync bundle to the framework module: getModule reports Module.FRAMEWORK, and
 * inicializar is empty.
 */
package com.dorrotec.sync;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

    @Override
    public Module getModule() {
        return Module.FRAMEWORK;
    }

    /**
     * Bundle startup does no setup here and registers no services.
     */
    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {

    }

}
