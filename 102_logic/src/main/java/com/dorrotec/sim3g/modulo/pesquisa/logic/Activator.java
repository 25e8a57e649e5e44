/*
 * Starts the pesquisa logic bundle. When the framework calls inicializar, it first warms the
 * event-delegator cache for the two listener interfaces. It then registers one new factory
 * instance per facade interface with the supplied service manager, so other bundles can look each
 * factory up by its interface type. Both the older pesquisa package and the pesquisav2 package
 * contribute factories. getModule ties the bundle to the FORMULARIO module.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaListagemListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosEnviadosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPerguntaImgFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaWorkflowFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.cadastro.IPesquisaFinalizadaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesquisaListener;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.facade.PesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaFormulariosEnviadosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaFormulariosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaFormulariosRecebidosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaPerguntaImgFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaWorkflowFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.cadastro.PesquisaFinalizadaFacadeFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public class Activator implements IBundleManager{

	public void inicializar(BundleInfo info, IServiceManager manager) throws Exception {
		
//		 Populate Cache dos Gerenciadores de Listeners.
		EventDelegatorFactory.cache(IPesquisaListener.class);
		EventDelegatorFactory.cache(IPesquisaListagemListener.class);

		// This IPesquisaFacadeFactory is the pesquisav2 interface imported by simple name. The
		// older interface of the same simple name is registered next with fully qualified names,
		// so the two remain distinct service keys.
		manager.registerService(IPesquisaFacadeFactory.class, new PesquisaFacadeFactory());
		
		// The older pesquisa package's factory caches facades keyed by pesquisa, user, atendimento
		// and cliente.
		manager.registerService(com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacadeFactory.class, 
				new com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.facade.PesquisaFacadeFactory());
		
		// The received, sent and general form factories are registered under three separate
		// interfaces, so each can be requested on its own.
		manager.registerService(IPesquisaFormulariosRecebidosFacadeFactory.class, new PesquisaFormulariosRecebidosFacadeFactory());
		manager.registerService(IPesquisaFormulariosEnviadosFacadeFactory.class, new PesquisaFormulariosEnviadosFacadeFactory());
		manager.registerService(IPesquisaFormulariosFacadeFactory.class, new PesquisaFormulariosFacadeFactory());
		
		manager.registerService(IPesquisaWorkflowFacadeFactory.class, new PesquisaWorkflowFacadeFactory());
		// The listing factory registered here builds a new PesquisaListagemFacade on every
		// createNew call.
		manager.registerService(IPesquisaListagemFacadeFactory.class, new PesquisaListagemFacadeFactory());
		
		manager.registerService(IPesquisaPickListFacadeFactory.class, new PesquisaPickListFacadeFactory());
		
		manager.registerService(IPesquisaFinalizadaFacadeFactory.class, new PesquisaFinalizadaFacadeFactory());
		
		manager.registerService(IPesquisaPerguntaImgFacadeFactory.class, new PesquisaPerguntaImgFacadeFactory());
	}
	
	public Module getModule() {
		// Returns a constant and does not depend on inicializar having run.
		return Module.FORMULARIO;
	}

}
