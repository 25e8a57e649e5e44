/*
 * Bundle manager that reports itself as the framework module and whose initialization step does
 * nothing.
 */
package com.dorrotec.entity;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

    public Activator() {
    }

    /* (non-Javadoc)
     * @see com.dorrotec.osgi.api.util.IBundleManager#getModule()
     */
    @Override
    public Module getModule() {
        // A fixed value. inicializar has an empty body, so starting this bundle sets up no
        // services or state.
        return Module.FRAMEWORK;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.osgi.api.util.IBundleManager#inicializar(com.dorrotec.osgi.api.util.BundleInfo, com.dorrotec.osgi.api.util.IServiceManager)
     */
    @Override
    public void inicializar(BundleInfo bundle, IServiceManager serviceManager) throws Exception {
    }

}
