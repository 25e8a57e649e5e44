/*
 * Implements IBundleManager so the bundle reports Module.CLIENTE; inicializar has an empty body,
 * so starting the bundle runs no setup and uses neither the bundle info nor the service manager.
 */
package com.dorrotec.sim3g.modulo.parceiro.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CLIENTE;
	}

	@Override
	public void inicializar(BundleInfo bundle, IServiceManager serviceManager) throws Exception {
	}

}
