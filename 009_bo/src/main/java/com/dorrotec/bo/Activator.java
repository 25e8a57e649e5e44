/*
 * Bundle entry point that reports itself as part of the framework module and does nothing when
 * initialised with its bundle info and service manager.
 */
package com.dorrotec.bo;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

    @Override
    public Module getModule() {
        return Module.FRAMEWORK;
    }


    @Override
    public void inicializar(BundleInfo bundle, IServiceManager manager) throws Exception {
    }

}
