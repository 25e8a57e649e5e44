/*
 * Bundle activator for the message module: it reports MENSAGEM as its module and, on
 * initialization, requires the message-search facade factory from the service manager, then
 * registers an after-sync task service and a main-menu message service.
 */
package com.dorrotec.sim3g.modulo.mensagem.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalMensagemService;
import com.dorrotec.sim3g.modulo.mensagem.android.api.service.MenuPrincipalMensagemService;
import com.dorrotec.sim3g.modulo.mensagem.android.impl.service.ExibirMensagensNaoLidasAfterSyncTaskService;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;

public class Activator implements IBundleManager {

	@Override
	public com.dorrotec.osgi.api.util.profile.Module getModule() {
		return  com.dorrotec.osgi.api.util.profile.Module.MENSAGEM;
	}
	
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// This dependency is declared before this bundle registers either of its own services.
		serviceManager.require(IPesquisaMensagemFacadeFactory.class);

		serviceManager.registerService(IAfterSyncTaskService.class, new ExibirMensagensNaoLidasAfterSyncTaskService());
		serviceManager.registerService(IMenuPrincipalMensagemService.class, new MenuPrincipalMensagemService());
	}

}
