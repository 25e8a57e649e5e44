/*
 * Bundle activator that reports the CORE module profile and, in inicializar, passes the
 * client-name service interface to the service manager's require call, leaving the bundle info
 * unused.
 */
package com.dorrotec.sim3g.modulo.controleacesso;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.IRetornaNomeClienteSenhaDoDiaService;

public class Activator implements IBundleManager {

	public com.dorrotec.osgi.api.util.profile.Module getModule() {
		return com.dorrotec.osgi.api.util.profile.Module.CORE;
	}

	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception {
		serviceManager.require(IRetornaNomeClienteSenhaDoDiaService.class);
	}

}
