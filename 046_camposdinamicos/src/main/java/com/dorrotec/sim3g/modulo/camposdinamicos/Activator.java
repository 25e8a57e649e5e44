/*
 * Bundle entry point for the IBundleManager contract: inicializar does no setup, and getModule
 * always reports Module.CADASTRO.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager
{

	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager)
			throws Exception
	{
	}
	
	@Override
	public Module getModule()
	{
		return Module.CADASTRO;
	}

}
