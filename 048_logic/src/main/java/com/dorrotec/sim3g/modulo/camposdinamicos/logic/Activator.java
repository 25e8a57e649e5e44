/*
 * Registers this bundle under the CADASTRO module and, during initialization, publishes a new
 * CampoFacadeFactory as the ICampoFacadeFactory service so other bundles can obtain field facades
 * through it.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.facade.ICampoFacadeFactory;
import com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.cadastro.facade.CampoFacadeFactory;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CADASTRO;
	}

	@Override
	public void inicializar(final BundleInfo bundleInfo, final IServiceManager manager) throws Exception {
		manager.registerService(ICampoFacadeFactory.class, new CampoFacadeFactory());
	}
}
