/*
 * Bundle manager for the report module: getModule reports Module.RELATORIO, and inicializar does
 * no setup with the bundle info or service manager it receives.
 */
package com.dorrotec.sim3g.modulo.relatorio;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

    public Activator() {
        super();
    }

    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
    }

    public Module getModule() {
        return Module.RELATORIO;
    }
}
