/*
 * Registers the relatorio dinamico facade factory with the service manager when the bundle is
 * initialized, and reports CORE as its module.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacadeFactory;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.facade.RelatorioDinamicoFacadeFactory;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CORE;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// The interface type is the key, the same one RelatorioDinamicoActivity passes to
		// ServiceManager.get to fetch the factory.
		serviceManager.registerService(IRelatorioDinamicoFacadeFactory.class,
				new RelatorioDinamicoFacadeFactory());
	}
}
