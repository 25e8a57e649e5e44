/*
 * Bundle activator that ties this logic module to Module.REGISTRAR_PONTO and, on initialization,
 * publishes the registro ponto facade factory through the service manager.
 */
package com.dorrotec.sim3g.modulo.registroponto.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.registroponto.logic.api.facade.RegistroPontoFacadeFactory;

/**
 * Classe ativadora do bundle, para ser carregada através do OSGi Framework.
 */
public class Activator implements IBundleManager {
	@Override
	public Module getModule() {
		return Module.REGISTRAR_PONTO;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// A single factory instance is registered under the IRegistroPontoFacadeFactory interface,
		// so consumers depend only on that interface.
		serviceManager.registerService(IRegistroPontoFacadeFactory.class, new RegistroPontoFacadeFactory());
	}
}
