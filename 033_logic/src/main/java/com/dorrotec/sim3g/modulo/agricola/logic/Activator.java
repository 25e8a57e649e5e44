/*
 * Registers this module's services when the bundle is initialized: a project facade factory, an
 * identification service tagged "MODAGRAND", and a project removal service whose variant depends
 * on the environment. Later code finds each one through IServiceManager by its interface type.
 */
package com.dorrotec.sim3g.modulo.agricola.logic;

import com.dorrotec.osgi.api.services.IIdentificationService;
import com.dorrotec.osgi.api.services.impl.IdentificationService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.facade.ProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.service.IRemoverProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.service.RemoverProjetoAgricolaDat;
import com.dorrotec.sim3g.modulo.agricola.logic.api.service.RemoverProjetoAgricolaHibernate;
import com.dorrotec.util.api.IAmbienteService;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		// Binds this bundle to the AGRICOLA module of the profile.
		return Module.AGRICOLA;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		
		IProjetoAgricolaFacadeFactory factory = new ProjetoAgricolaFacadeFactory();
		// The same factory instance serves every lookup, so all callers share its cache of
		// facades.
		serviceManager.registerService(IProjetoAgricolaFacadeFactory.class, factory);
		
		serviceManager.registerService(IIdentificationService.class, new IdentificationService("MODAGRAND"));
		
		// The facade removes projects through this service: the Hibernate variant where the
		// environment says so, the DAT variant otherwise (Android).
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class, false);
		// If no IAmbienteService is registered yet, ambiente is null and the DAT variant is
		// chosen, so the result depends on which bundles started first.
		serviceManager.registerService(IRemoverProjetoAgricola.class, ambiente != null && ambiente.isHibernate()
				? new RemoverProjetoAgricolaHibernate() : new RemoverProjetoAgricolaDat());
		
	}
}
