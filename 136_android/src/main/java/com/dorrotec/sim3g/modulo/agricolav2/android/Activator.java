package com.dorrotec.sim3g.modulo.agricolav2.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.utils.NovoAtendimentoAgricolaService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;

/**
 * Bundle activator of the agricultural projects screens (version 2).
 */
public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.AGRICOLA;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// The visit's agricultural entry: the visit and the local screens look it up among the
		// IMenuAtendimentoService entries by its sgl "agricola" or its class name.
		serviceManager.registerService(IMenuAtendimentoService.class, new NovoAtendimentoAgricolaService());
	}

}
