/*
 * Registers the agenda module's services when the bundle starts: inicializar pairs each public
 * facade-factory interface, plus one reminder-thread interface, with a new implementation object
 * and passes each pair to the service manager. getModule tells the caller which module this bundle
 * belongs to. The activator keeps no fields, so each call to inicializar builds a fresh set of
 * implementation objects. Registrations run one after another in the order written. The method
 * declares Exception, so if a constructor or registration throws, the later registrations are not
 * reached and the exception goes back to the caller.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaClassificacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaPrioridadeFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSitFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSituacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaTempoLembreteFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComemorativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IFeriadoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoAgendaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDtComemorativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IANSHorarioLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IGrupoUsuHorLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IHorarioLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IUsuarioHorarioLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.thread.IEnviaLembreteEmailEMensagemThread;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.AgendaClassificacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.AgendaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.AgendaPrioridadeFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.AgendaSitFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.AgendaSituacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.AgendaTempoLembreteFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.AgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.DataComFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.DataComemorativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.FeriadoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.TipoAgendaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.TipoDataComemorativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.facade.TipoDtComemorativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.facade.ANSHorarioLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.facade.HorarioLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.facade.GrupoUsuHorLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.facade.UsuarioHorarioLaboralFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.thread.EnviaLembreteEmailEMensagemThread;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.AgendaV2FacadeFactory;

/**
 * Classe de ativacao do bundles/servicos do modulo de agenda
 *
 */
public class Activator implements IBundleManager {

	/**
	 * Always returns the constant Module.AGENDA and does not depend on inicializar having run.
	 */
	@Override
	public Module getModule() {
		return Module.AGENDA;
	}

	/**
	 * Makes nineteen registerService calls: eighteen for facade factories and one for the reminder
	 * thread. bundleInfo is never read. Each call pairs an interface class with a new instance of
	 * its implementation from this module's logic packages.
	 */
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		serviceManager.registerService(IFeriadoFacadeFactory.class, new FeriadoFacadeFactory());
		// The four horariolaboral factories are registered next, each taken from its own
		// subpackage of the logic api.
		serviceManager.registerService(IHorarioLaboralFacadeFactory.class, new HorarioLaboralFacadeFactory());
		serviceManager.registerService(IANSHorarioLaboralFacadeFactory.class, new ANSHorarioLaboralFacadeFactory());
		serviceManager.registerService(IGrupoUsuHorLaboralFacadeFactory.class, new GrupoUsuHorLaboralFacadeFactory());

		serviceManager.registerService(IUsuarioHorarioLaboralFacadeFactory.class, new UsuarioHorarioLaboralFacadeFactory());

		// TipoDataComemorativa, DataComemorativa and the shorter-named DataCom are distinct
		// interfaces with distinct implementations, so each gets its own entry.
		serviceManager.registerService(ITipoDataComemorativaFacadeFactory.class, new TipoDataComemorativaFacadeFactory());
		serviceManager.registerService(IDataComemorativaFacadeFactory.class, new DataComemorativaFacadeFactory());
		serviceManager.registerService(IDataComFacadeFactory.class, new DataComFacadeFactory());

		serviceManager.registerService(IAgendaSituacaoFacadeFactory.class, new AgendaSituacaoFacadeFactory());
		serviceManager.registerService(IAgendaTempoLembreteFacadeFactory.class, new AgendaTempoLembreteFacadeFactory());
		serviceManager.registerService(IAgendaPrioridadeFacadeFactory.class, new AgendaPrioridadeFacadeFactory());
		serviceManager.registerService(ITipoAgendaFacadeFactory.class, new TipoAgendaFacadeFactory());
		serviceManager.registerService(IAgendaFacadeFactory.class, new AgendaFacadeFactory());
		serviceManager.registerService(IAgendamentoFacadeFactory.class, new AgendamentoFacadeFactory());		
		
		// TipoDtComemorativa and AgendaSit are separate interface classes from
		// TipoDataComemorativa and AgendaSituacao above, so they are registered in addition to
		// those, not in place of them.
		serviceManager.registerService(ITipoDtComemorativaFacadeFactory.class, new TipoDtComemorativaFacadeFactory());
		serviceManager.registerService(IAgendaSitFacadeFactory.class, new AgendaSitFacadeFactory());
		// Registers the factory whose create method builds a new AgendaClassificacaoFacade, so
		// each caller gets its own facade with its own grid state.
		serviceManager.registerService(IAgendaClassificacaoFacadeFactory.class, new AgendaClassificacaoFacadeFactory());
				
		// This v2 facade factory comes from the api.v2 packages rather than api.facade.
		serviceManager.registerService(IAgendaV2FacadeFactory.class, new AgendaV2FacadeFactory());
		// Unlike the other entries, this registers a thread object itself rather than a factory.
		// This method only constructs it and never calls start on it.
		serviceManager.registerService(IEnviaLembreteEmailEMensagemThread.class, new EnviaLembreteEmailEMensagemThread());
	}

}
