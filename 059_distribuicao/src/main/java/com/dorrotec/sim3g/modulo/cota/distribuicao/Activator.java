/*
 * Ties this bundle to Module.DISTRIBUICAOCOTA through getModule. The inicializar body is empty, so
 * no code runs here when the bundle starts, and no services are registered from this class.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.DISTRIBUICAOCOTA;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager mgr)
			throws Exception {
	}
}
