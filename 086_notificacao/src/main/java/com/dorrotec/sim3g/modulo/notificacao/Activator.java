/*
 * Binds the bundle to Module.NOTIFICACAO for the OSGi bundle manager; the start hook inicializar
 * has an empty body, so startup registers nothing here.
 */
package com.dorrotec.sim3g.modulo.notificacao;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

	public Module getModule() {
		return Module.NOTIFICACAO;
	}
	
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}

}
