/*
 * Ties the bundle to its module profile: inicializar does nothing at startup, and getModule always
 * reports Module.CONFIGURACAO, whatever bundle info or service manager is passed.
 */
package com.dorrotec.sim3g.modulo.tutorial.api;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

/**
 * Ativador do bundle que implementa a interface IBundleManager.
 * 
 */
public class Activator implements IBundleManager {

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {

	}

	@Override
	public Module getModule() {
		return Module.CONFIGURACAO;
	}

}
