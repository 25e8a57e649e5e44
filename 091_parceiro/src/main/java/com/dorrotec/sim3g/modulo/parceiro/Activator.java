/*
 * Bundle activator for the partner module: it reports its module as Module.CLIENTE and, when
 * initialised, registers a BuscaNomeEmpresaService with the service manager under the
 * IBuscaNomeEmpresaService interface.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.parceiro.api.service.IBuscaNomeEmpresaService;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.BuscaNomeEmpresaService;

/**
 * Activator modulo de cliente
 *
 */
public class Activator implements IBundleManager
{
	@Override
	public Module getModule()
	{
		return Module.CLIENTE;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception
	{
		// A new instance is built on each call to inicializar.
		serviceManager.registerService(IBuscaNomeEmpresaService.class, new BuscaNomeEmpresaService());
	}
}
