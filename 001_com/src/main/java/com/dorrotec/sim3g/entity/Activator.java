/*
 * Ties this bundle to the CORE module and, when inicializar runs, registers one new
 * CarregaClasseEntidadeService under the ICarregaClasseEntidadeService interface through the given
 * service manager.
 */
package com.dorrotec.sim3g.entity;

import com.dorrotec.osgi.api.services.ICarregaClasseEntidadeService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.CarregaClasseEntidadeService;

public class Activator implements IBundleManager {

    @Override
    public Module getModule() {
        return Module.CORE;
    }

    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
    	// Any exception raised during registration propagates out of inicializar, as its throws
    	// clause allows.
    	serviceManager.registerService(ICarregaClasseEntidadeService.class, new CarregaClasseEntidadeService());
    }
}
