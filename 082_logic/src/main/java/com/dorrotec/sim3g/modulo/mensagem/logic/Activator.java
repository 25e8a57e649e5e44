/*
 * Registers this bundle's message services when the bundle starts. getModule names the module as
 * MENSAGEM, and inicializar registers five facade factories with the service manager, each under
 * its API interface. Consumers then look a factory up by interface and never see the
 * implementation classes in this package. Each factory is created once here, so every consumer
 * shares one instance per interface for as long as the registration lasts. The five registrations
 * do not depend on each other, but if one throws, the ones after it are not made.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemEntradaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemSaidaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade.MensagemEntradaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade.MensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade.MensagemSaidaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.facade.AssinaturaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.pesquisamensagem.facade.PesquisaMensagemFacadeFactory;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.MENSAGEM;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception {

		// Pesquisar mensagem Facade Factory
		serviceManager.registerService(IPesquisaMensagemFacadeFactory.class, new PesquisaMensagemFacadeFactory());

		// Mensagem Facade Factory
		serviceManager.registerService(IMensagemFacadeFactory.class, new MensagemFacadeFactory());

		// Assinatura Facade Factory
		serviceManager.registerService(IAssinaturaFacadeFactory.class, new AssinaturaFacadeFactory());

		// Mensagem Saida Facade Factory
		serviceManager.registerService(IMensagemSaidaFacadeFactory.class, new MensagemSaidaFacadeFactory());

		// Mensagem Entrada Facade Factory
		serviceManager.registerService(IMensagemEntradaFacadeFactory.class, new MensagemEntradaFacadeFactory());

	}

}
