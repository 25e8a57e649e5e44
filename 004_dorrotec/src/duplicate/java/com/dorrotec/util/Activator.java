/*
 * Plugs this bundle into the IBundleManager contract: getModule reports Module.FRAMEWORK, and
 * inicializar registers a FecharArquivosCdbService under IFecharArquivosCdbService and a
 * SequenceGenerator under ISequenceGenerator.
 */
package com.dorrotec.util;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.sequence.SequenceGenerator;
import com.dorrotec.util.api.service.FecharArquivosCdbService;
import com.dorrotec.util.api.service.IFecharArquivosCdbService;

public class Activator implements IBundleManager {

	public Module getModule() {
		return Module.FRAMEWORK;
	}

	/**
	 * Each service is registered under its interface class, so lookups by that interface receive
	 * these instances.
	 */
	public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception{
		manager.registerService(IFecharArquivosCdbService.class, new FecharArquivosCdbService());
		manager.registerService(ISequenceGenerator.class, new SequenceGenerator());
	}

}
