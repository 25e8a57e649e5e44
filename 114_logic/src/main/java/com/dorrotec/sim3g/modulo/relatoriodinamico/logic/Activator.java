/*
 * Registers this bundle as part of the CORE module. Its initialization hook is empty, so loading
 * the bundle sets up no services.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;

public class Activator implements IBundleManager
{

	@Override
	public com.dorrotec.osgi.api.util.profile.Module getModule()
	{
		return com.dorrotec.osgi.api.util.profile.Module.CORE;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception
	{
				
	}

}
