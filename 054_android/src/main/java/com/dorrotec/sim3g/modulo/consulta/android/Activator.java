/*
 * Registers this bundle with the module framework as the CONSULTA module; getModule reports that
 * constant and inicializar does nothing when the bundle starts.
 */
package com.dorrotec.sim3g.modulo.consulta.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CONSULTA;
	}

	@Override
	public void inicializar(BundleInfo infoBundle, IServiceManager gerenciador) throws Exception {
	}

}
