/*
 * Bundle activator whose initialization uses neither the bundle info nor the service manager, and
 * which ties the bundle to the VENDA module.
 */
package com.dorrotec.sim3g.modulo.bloqueio;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public void inicializar(final BundleInfo bi, final IServiceManager sm) throws Exception {
	}

	/**
	 * Always returns the same constant and reads no state set by inicializar.
	 */
	public Module getModule() {
		return Module.VENDA;
	}
}
