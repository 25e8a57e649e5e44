/*
 * Bundle entry point for the trip module. getModule reports Module.VIAGEM. inicializar registers
 * the Android implementations of the main-menu trip service and the trip-number service with the
 * service manager, keyed by their interfaces, so other code can look them up by type.
 */
package com.dorrotec.sim3g.modulo.viagem.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalViagemService;
import com.dorrotec.sim3g.modulo.viagem.android.impl.service.MenuPrincipalViagemService;
import com.dorrotec.sim3g.modulo.viagem.android.impl.service.NumeroViagemAndroidService;
import com.dorrotec.sim3g.modulo.viagem.api.facade.INumeroViagemService;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.VIAGEM;
	}

	@Override
	public void inicializar(BundleInfo bundle, IServiceManager sm) throws Exception {
		sm.registerService(IMenuPrincipalViagemService.class, new MenuPrincipalViagemService());
		sm.registerService(INumeroViagemService.class, new NumeroViagemAndroidService());
	}
}
