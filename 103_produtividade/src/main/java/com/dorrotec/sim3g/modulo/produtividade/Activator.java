/*
 * Bundle entry point for the produtividade module: it implements the bundle-manager contract and
 * reports the VENDA module profile from getModule.
 */
package com.dorrotec.sim3g.modulo.produtividade;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		
	}

	@Override
	public Module getModule() {
		// The profile is a fixed constant, so every instance reports VENDA.
		return Module.VENDA;
	}

}
