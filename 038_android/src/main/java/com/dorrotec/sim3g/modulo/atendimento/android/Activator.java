/*
 * Ties this bundle to the ATENDIMENTO module: getModule reports that module, and inicializar does
 * nothing when the bundle is started with its info and services.
 */
package com.dorrotec.sim3g.modulo.atendimento.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

/**
 * Ativador do bundle atendimento
 */
public class Activator implements IBundleManager {

	@Override
	public void inicializar(BundleInfo info, IServiceManager services) throws Exception {

	}

	public Module getModule() {
		return Module.ATENDIMENTO;
	}
}
