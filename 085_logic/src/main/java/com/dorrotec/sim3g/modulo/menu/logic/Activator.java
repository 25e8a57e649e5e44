/*
 * Registers the menu module's two facade factories with the service manager when the bundle
 * starts, and reports the bundle as part of the core module.
 */
package com.dorrotec.sim3g.modulo.menu.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.IConfiguracaoMenuFacadeFactory;
import com.dorrotec.sim3g.modulo.menu.api.menu.IMenuFacadeFactory;
import com.dorrotec.sim3g.modulo.menu.logic.api.configuracaomenu.ConfiguracaoMenuFacadeFactory;
import com.dorrotec.sim3g.modulo.menu.logic.api.menu.MenuFacadeFactory;

public class Activator implements IBundleManager{
	
	@Override
	public Module getModule() {
		return Module.CORE;
	}
		
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		serviceManager.registerService(IConfiguracaoMenuFacadeFactory.class, new ConfiguracaoMenuFacadeFactory());
		serviceManager.registerService(IMenuFacadeFactory.class, new MenuFacadeFactory());
	}
}
