/*
 * Hooks the notification module into the bundle framework: its initialization does nothing, and
 * getModule reports NOTIFICACAO, the module whose isActive() the notification classes check.
 */
package com.dorrotec.sim3g.modulo.notificacao.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager{

	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception {

	}

	
	@Override
	public Module getModule() {
		return Module.NOTIFICACAO;
	}

}
