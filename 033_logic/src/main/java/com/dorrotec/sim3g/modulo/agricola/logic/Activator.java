package com.dorrotec.sim3g.modulo.agricola.logic;

import com.dorrotec.osgi.api.services.IIdentificationService;
import com.dorrotec.osgi.api.services.impl.IdentificationService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.facade.ProjetoAgricolaFacadeFactory;

/**
 * Bundle entry point for the agricola module; registers the services this module exposes to the
 * rest of the platform.
 */
public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.AGRICOLA;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		
		// A single factory instance is registered, so every lookup of
		// IProjetoAgricolaFacadeFactory shares the same facade cache.
		IProjetoAgricolaFacadeFactory factory = new ProjetoAgricolaFacadeFactory();
		serviceManager.registerService(IProjetoAgricolaFacadeFactory.class, factory);
		
		serviceManager.registerService(IIdentificationService.class, new IdentificationService("MODAGRAND"));
		
	}
}
