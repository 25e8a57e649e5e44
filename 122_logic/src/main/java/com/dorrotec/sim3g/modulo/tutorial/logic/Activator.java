/*
 * Publishes the tutorial module's three facade factories (help, module and functionality) to the
 * service manager when the bundle starts, and declares the bundle part of the CORE module profile.
 * Each factory is registered under its API interface, so consumers look it up by that interface
 * and never see the logic classes.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda.IAjudaFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade.IFuncionalidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo.IModuloFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.ajuda.AjudaFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.funcionalidade.FuncionalidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.modulo.ModuloFacadeFactory;

public class Activator implements IBundleManager {

    @Override
    public com.dorrotec.osgi.api.util.profile.Module getModule() {
        return com.dorrotec.osgi.api.util.profile.Module.CORE;
    }

    /**
     * Publishes the tutorial facade factories (help, module and functionality screens).
     */
    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
        // Each registration pairs an interface with a new factory instance, so this bundle holds
        // one shared factory per interface for all consumers.
        serviceManager.registerService(IAjudaFacadeFactory.class, new AjudaFacadeFactory());
        serviceManager.registerService(IModuloFacadeFactory.class, new ModuloFacadeFactory());
        serviceManager.registerService(IFuncionalidadeFacadeFactory.class, new FuncionalidadeFacadeFactory());
    }

}
