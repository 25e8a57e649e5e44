/*
 * Declares this bundle's module as PEDIDOCONFIG through IBundleManager; inicializar receives the
 * bundle info and service manager but does nothing with them.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.PEDIDOCONFIG;
	}

	@Override
	public void inicializar(BundleInfo bi, IServiceManager sm) throws Exception {
	}
}
