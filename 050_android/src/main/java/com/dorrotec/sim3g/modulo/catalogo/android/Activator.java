/*
 * Implements the bundle manager contract for the catalog module: inicializar does no setup work,
 * and getModule always returns Module.CATALOGO.
 */
package com.dorrotec.sim3g.modulo.catalogo.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception { }

	public Module getModule() {
		return Module.CATALOGO;
	}

}
