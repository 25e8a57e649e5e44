/*
 * Registers a new RelatorioBIAndroidFacadeFactory with the service manager under the
 * IRelatorioBIAndroidFacadeFactory interface, as the CORE module. RelatorioActivity later looks
 * this factory up through ServiceManager.get to build its per-user facade.
 */
package com.dorrotec.sim3g.modulo.relatorio.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIAndroidFacadeFactory;
import com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.RelatorioBIAndroidFacadeFactory;

/**
 * Ativação do modulo de relatórios BI.
 */
public class Activator implements IBundleManager {

	/** {@inheritDoc} */
	@Override
	public Module getModule() {
		return Module.CORE;
	}

	/** {@inheritDoc} */
	@Override
	public void inicializar( BundleInfo bundleInfo, IServiceManager serviceManager ) throws Exception {
		// The key is the interface class, so lookups by IRelatorioBIAndroidFacadeFactory.class get
		// this instance.
		serviceManager.registerService( IRelatorioBIAndroidFacadeFactory.class, new RelatorioBIAndroidFacadeFactory() );
	}
}
