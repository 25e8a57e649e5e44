/*
 * Declares this bundle as the ROTA module and, on initialization, registers a new
 * ProdutividadeFacadeFactory under the IProdutividadeFacadeFactory interface with the given
 * service manager, so other bundles can look the factory up by that interface.
 */
package com.dorrotec.sim3g.modulo.rota.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.produtividade.api.facade.IProdutividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.facade.ProdutividadeFacadeFactory;

public class Activator implements IBundleManager {

  public Module getModule() {
    return Module.ROTA;
  }

  public void inicializar(final BundleInfo info, IServiceManager gerenciador) throws Exception {
    gerenciador.registerService(IProdutividadeFacadeFactory.class, new ProdutividadeFacadeFactory());
  }

}
