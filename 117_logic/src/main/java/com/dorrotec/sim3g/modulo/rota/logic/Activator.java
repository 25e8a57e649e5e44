/*
 * Plugs the route module into the bundle framework. getModule identifies the bundle as the ROTA
 * module. inicializar receives the framework's service manager and registers one new factory
 * instance for each facade interface, so other code can look the factories up by interface.
 */
package com.dorrotec.sim3g.modulo.rota.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoFrequenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPlanejadoRealizadoFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.facade.TipoAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.facade.TipoFrequenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotacadastro.facade.RotaCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.facade.RotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.facade.RotaPlanejadoRealizadoFacadeFactory;

public class Activator implements IBundleManager {

	/**
	 * Returns the fixed ROTA constant, which ties this bundle to that module profile entry.
	 */
	@Override
	public Module getModule() {
		return Module.ROTA;
	}

	/**
	 * Each factory is registered under its API interface rather than under its implementing class,
	 * so callers need only the interface. The info argument is not read here.
	 */
	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception  {
		serviceManager.registerService(IRotaFacadeFactory.class, new RotaFacadeFactory());
		serviceManager.registerService(IRotaCadastroFacadeFactory.class, new RotaCadastroFacadeFactory());
		serviceManager.registerService(IRotaPlanejadoRealizadoFacadeFactory.class, new RotaPlanejadoRealizadoFacadeFactory());
		
		serviceManager.registerService(ITipoFrequenciaFacadeFactory.class, new TipoFrequenciaFacadeFactory());
		serviceManager.registerService(ITipoAtendimentoFacadeFactory.class, new TipoAtendimentoFacadeFactory());
	}

}
