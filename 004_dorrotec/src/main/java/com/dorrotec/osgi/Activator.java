/*
 * A bundle entry point that reports the FRAMEWORK module. Its inicializar is empty, so it ignores
 * the given BundleInfo and registers nothing through the IServiceManager.
 */
package com.dorrotec.osgi;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;

public class Activator implements IBundleManager {

    @SuppressWarnings("deprecation")
    @Override
    public com.dorrotec.osgi.api.util.profile.Module getModule() {
        return com.dorrotec.osgi.api.util.profile.Module.FRAMEWORK;
    }

    @Override
    public void inicializar(BundleInfo bundleContext, IServiceManager sManager) throws Exception {

    }
}
