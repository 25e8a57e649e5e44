/*
 * Module entry point for notifications. It reports the NOTIFICACAO module and, on initialization,
 * registers a notification facade factory and a conversation facade factory with the supplied
 * service manager.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.IConversaFacadeFactory;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.facade.ConversaFacadeFactory;
import com.dorrotec.sim3g.modulo.notificacao.logic.impl.NotificacaoFacadeFactory;

/**
 * Activator do modulo de notificacao.
 */
public class Activator implements IBundleManager {

	@Override
	public com.dorrotec.osgi.api.util.profile.Module getModule() {
		return com.dorrotec.osgi.api.util.profile.Module.NOTIFICACAO;
	}

	/**
	 * Registra as fabricas de facade de notificacao e de conversa.
	 */
	@Override
	public void inicializar(BundleInfo bundle, IServiceManager serviceManager) throws Exception {
		// Each factory is registered under its interface type, so consumers look it up by
		// INotificacaoFacadeFactory or IConversaFacadeFactory; each call to inicializar creates a
		// new instance of each factory.
		serviceManager.registerService(INotificacaoFacadeFactory.class, new NotificacaoFacadeFactory());
		serviceManager.registerService(IConversaFacadeFactory.class, new ConversaFacadeFactory());
	}

}
