/*
 * Registers the travel module's service implementations with the service manager passed in at
 * start-up, each under its interface type, and reports the module these services belong to.
 * inicializar creates one new instance of each facade factory, plus the trip information service,
 * and hands each to the manager; callers later look them up by interface. Two interfaces share the
 * simple name IViagemFacadeFactory in different packages, so both are registered, the second under
 * fully qualified names.
 */
package com.dorrotec.sim3g.modulo.viagem.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IMotivoFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IPesquisaViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITabelaKmFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoPavimentacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IVeiculoFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemTipoDespesaFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.motivo.facade.MotivoFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.service.RecuperaInformacoesViagemService;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.facade.TabelaKmFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.facade.ViagemTipoDespesaFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.facade.TipoPavimentacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.facade.TipoViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.facade.VeiculoFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.facade.PesquisaViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.facade.ViagemFacadeFactory;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;

public class Activator implements IBundleManager {

	/**
	 * Ties this bundle to the VIAGEM module profile.
	 */
	@Override
	public Module getModule() {
		return Module.VIAGEM;
	}

	/**
	 * Registrations run in sequence, so an exception from registerService propagates and leaves
	 * every later service unregistered.
	 */
	public void inicializar(BundleInfo bi, IServiceManager sm) throws Exception {
		sm.registerService(IViagemFacadeFactory.class, new ViagemFacadeFactory());
		// This service goes under the shared entity-information interface rather than a
		// module-specific one, so code outside the module can ask it for trip summaries.
		sm.registerService(IRecuperaInformacoesEntidadeService.class, new RecuperaInformacoesViagemService());
		sm.registerService(ITipoPavimentacaoFacadeFactory.class, new TipoPavimentacaoFacadeFactory());
		sm.registerService(ITabelaKmFacadeFactory.class, new TabelaKmFacadeFactory());
		sm.registerService(IMotivoFacadeFactory.class, new MotivoFacadeFactory());
		sm.registerService(ITipoViagemFacadeFactory.class, new TipoViagemFacadeFactory());
		sm.registerService(IVeiculoFacadeFactory.class, new VeiculoFacadeFactory());		
		sm.registerService(IViagemTipoDespesaFacadeFactory.class, new ViagemTipoDespesaFacadeFactory());
		sm.registerService(IPesquisaViagemFacadeFactory.class, new PesquisaViagemFacadeFactory());
		// Fully qualified names keep this viagemv2 factory apart from the one registered first,
		// which has the same simple names for both interface and class.
		sm.registerService(com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory.class, new com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.facade.ViagemFacadeFactory());
	}
}
