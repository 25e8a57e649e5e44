/*
 * Registers a new MenuPrincipalPesquisaService under the IMenuPrincipalPesquisaService interface
 * when the bundle is initialized, and reports Module.FORMULARIO as the module it belongs to.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalPesquisaService;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.service.MenuPrincipalPesquisaService;

public class Activator implements IBundleManager {

    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager isgServiceManager) throws Exception {
        // The service is keyed by its interface, so callers look it up through
        // IMenuPrincipalPesquisaService rather than the implementation class.
        isgServiceManager.registerService(IMenuPrincipalPesquisaService.class, new MenuPrincipalPesquisaService());
    }

    public Module getModule() {
        return Module.FORMULARIO;
    }
}
