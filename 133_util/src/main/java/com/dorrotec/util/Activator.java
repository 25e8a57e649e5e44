/*
 * Registers this bundle's shared services at startup. inicializar creates one
 * FecharArquivosCdbService and one SequenceGenerator and registers each with the service manager
 * under its interface. getModule places the bundle in the framework module.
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

	@Override
	public Module getModule() {
		return Module.FRAMEWORK;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception {

		serviceManager.registerService(IFecharArquivosCdbService.class, new FecharArquivosCdbService());
		serviceManager.registerService(ISequenceGenerator.class, new SequenceGenerator());
	}

}
