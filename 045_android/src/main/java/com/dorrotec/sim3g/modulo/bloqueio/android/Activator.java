/*
 * Reports VENDA as its module through the IBundleManager contract and does no startup work.
 */
package com.dorrotec.sim3g.modulo.bloqueio.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

@SuppressWarnings("rawtypes")
public class Activator implements IBundleManager {
	
	@Override
	public Module getModule() {
		return Module.VENDA;
	}
	
	/**
	 * The body is empty, so the bundle info and service manager passed in are ignored and nothing
	 * is thrown.
	 */
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
	}
	
}
