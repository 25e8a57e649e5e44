/*
 * Bundle manager for this module: inicializar takes no action at startup, and getModule always
 * reports Module.REGISTRAR_PONTO as the module this bundle serves.
 */
package com.dorrotec.sim3g.modulo.registroponto;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {
	@Override
	public void inicializar(BundleInfo modulo, IServiceManager serviceManager) throws Exception {
    }
	
    @Override
    public Module getModule() {
        return Module.REGISTRAR_PONTO;
    }

}
