/*
 * Ties this bundle into the module system. getModule reports the module it belongs to, and
 * inicializar publishes the factory that the attendance screens use to build their facades.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.AtendimentoFacadeFactory;

/**************************************************************************************
 * <b>Função:</b>     Bundle activator
 *************************************************************************************/
public class Activator implements IBundleManager {

    /***********************************************************************************
     * Construtor da classe.
     **********************************************************************************/
    public Activator() {
        // do nothing
    }

    /***********************************************************************************
     * Obtém o módulo.
     * @return módulo.
     **********************************************************************************/
    public Module getModule() {
        // Returns the fixed ATENDIMENTO constant whatever the bundle's state, so the module this
        // bundle maps to never changes at runtime.
        return Module.ATENDIMENTO;
    }

    /***********************************************************************************
     * Inicializar.
     * @param bundleInfo
     * @param serviceManager
     ***********************************************************************************/
    public void inicializar(final BundleInfo bundleInfo, final IServiceManager serviceManager) throws Exception {
        // Each call registers a new AtendimentoFacadeFactory under the IAtendimentoFacadeFactory
        // interface. The activities below look up that interface through ServiceManager.get to
        // build their facades.
        serviceManager.registerService(IAtendimentoFacadeFactory.class, new AtendimentoFacadeFactory());
    }

}
