/*
 * Registers the access-control module's services when the bundle starts. inicializar creates one
 * LoginController and one ControleAcessoFacadeFactory and publishes each under its interface
 * through the supplied service manager, and getModule places the bundle in the core module.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IControleAcessoFacadeFactory;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.LoginController;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.facade.ControleAcessoFacadeFactory;

public class Activator implements IBundleManager {

	public Module getModule() {
		return Module.CORE;
	}

	/**
	 * Registration runs in this order, login controller first; any exception from the service
	 * manager propagates to the caller.
	 */
	public void inicializar(BundleInfo bundleInfo, IServiceManager iServiceManager) throws Exception {
		iServiceManager.registerService(ILoginController.class, new LoginController());
		iServiceManager.registerService(IControleAcessoFacadeFactory.class, new ControleAcessoFacadeFactory());
	}

}
