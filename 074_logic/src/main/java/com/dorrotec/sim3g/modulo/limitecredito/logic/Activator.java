/*
 * Registers this bundle's services with the service manager when the bundle starts, and reports
 * Module.VENDA as its module. Three factories or services are always registered under their
 * interfaces. ILimiteCreditoDisponivelFacadeFactory is registered only if the lookup for it
 * returns null. That leaves any implementation already registered for that interface in place, so
 * this bundle's factory acts as a fallback.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.IConsultaLimiteCreditoFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.service.ILimiteCreditoExcluiMovimentosService;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade.ConsultaLimiteCreditoFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade.LimiteCreditoDisponivelFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade.LimiteCreditoFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.service.LimiteCreditoExcluiMovimentosService;

public class Activator implements IBundleManager {

    /* (non-Javadoc)
     * @see com.dorrotec.osgi.api.util.IBundleManager#getModule()
     */
    @Override
    public Module getModule() {
        // getModule returns this constant on every call and depends on no state.
        return Module.VENDA;
    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.osgi.api.util.IBundleManager#inicializar(com.dorrotec.osgi.api.util.BundleInfo,
     *      com.dorrotec.osgi.api.util.IServiceManager)
     */
    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {
        // These two registrations happen before the lookup below. Their order relative to each
        // other does not depend on any check.
        manager.registerService(ILimiteCreditoExcluiMovimentosService.class, new LimiteCreditoExcluiMovimentosService());
        manager.registerService(ILimiteCreditoFacadeFactory.class, new LimiteCreditoFacadeFactory());

        // Se não estiver registrado por outro módulo
        if (manager.getService(ILimiteCreditoDisponivelFacadeFactory.class, false) == null) {
            // This runs only when getService(..., false) returned null. If a factory is already
            // registered under ILimiteCreditoDisponivelFacadeFactory, this bundle's
            // LimiteCreditoDisponivelFacadeFactory is never created or registered.
            manager.registerService(ILimiteCreditoDisponivelFacadeFactory.class,
                    new LimiteCreditoDisponivelFacadeFactory());
        }

        // This is registered unconditionally, whichever branch the check above took.
        manager.registerService(IConsultaLimiteCreditoFacadeFactory.class, new ConsultaLimiteCreditoFacadeFactory());
    }

}
