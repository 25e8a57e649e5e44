/*
 * Registers the catalog bundle with the OSGi bundle manager by reporting Module.CATALOGO as its
 * module; initialization does nothing with the bundle info or service manager.
 */
package com.dorrotec.sim3g.modulo.catalogo;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

    @Override
    public Module getModule() {
        return Module.CATALOGO;
    }

    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {
        // Método não utilizado
    }
}
