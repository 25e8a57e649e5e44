/*
 * Registers a new ConsultaTitulosFinanceiroService as the IMenuConsultaAndroid service when the
 * bundle is initialized, and reports Module.CLIENTE as the bundle's module.
 */
package com.dorrotec.sim3g.modulo.financeiro.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaTitulosFinanceiroService;

public class Activator implements IBundleManager {
	
	public Module getModule() {
		return Module.CLIENTE;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {
		// Each call to inicializar registers a fresh service instance.
		manager.registerService(IMenuConsultaAndroid.class, new ConsultaTitulosFinanceiroService());
	}

}
