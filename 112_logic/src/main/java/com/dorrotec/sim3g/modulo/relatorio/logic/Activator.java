/*
 * Registers the report module's three facade factories with the service manager when the bundle
 * starts, and names the profile module this bundle belongs to. Each factory is bound under its
 * interface type to a new implementation, so consumers look the factory up by the interface.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIFacadeFactory;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIPermissaoFacadeFactory;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.configuracao.IRelatorioConfiguracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.RelatorioBIFacadeFactory;
import com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.configuracao.RelatorioConfiguracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.permissao.RelatorioBIPermissaoFacadeFactory;

public class Activator implements IBundleManager {

	/**
	 * Always answers RELATORIO, tying this bundle to that entry of the profile module enumeration.
	 */
	public com.dorrotec.osgi.api.util.profile.Module getModule(){
		return com.dorrotec.osgi.api.util.profile.Module.RELATORIO;
	}
	
	/**
	 * Registrations run in order, so an exception from one leaves the later factories unregistered
	 * and propagates out of the startup call; aInfo is not consulted.
	 */
	public void inicializar(BundleInfo aInfo, IServiceManager aManager) throws Exception {
		aManager.registerService(IRelatorioBIFacadeFactory.class, new RelatorioBIFacadeFactory());
		aManager.registerService(IRelatorioBIPermissaoFacadeFactory.class, new RelatorioBIPermissaoFacadeFactory());
		aManager.registerService(IRelatorioConfiguracaoFacadeFactory.class, new RelatorioConfiguracaoFacadeFactory());
	}	
}
