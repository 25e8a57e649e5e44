package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

/**
 * Base for facade factories that keep facades per agenda id. get returns null for any id that was
 * not cached.
 */
public abstract class AAgendaV2FacadeFactory implements IAgendaV2FacadeFactory {

	private final WeakValueHashMap instances;
	
	public AAgendaV2FacadeFactory(){
		this.instances = new WeakValueHashMap();
	}

	/**
	 * Método utilizado para guardar no cache uma instancia de IAgendaV2Facade
	 * com um determinado id da Entity Agenda (somente no Android)
	 * 
	 * @param idAgenda
	 * @param agendaFacade
	 */
	protected void add(long idAgenda, IAgendaV2Facade agendaFacade) {
		// The environment is checked on every call. Facades are cached only on Android; elsewhere
		// add stores nothing, so get always returns null there.
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		if (service.isAndroid()) {
			this.instances.put(idAgenda, agendaFacade);
		}
	}

	protected IAgendaV2Facade get(long idAgenda) {
		return (IAgendaV2Facade)this.instances.get(idAgenda);
	}

	/**
	 * Método utilizado remover do cache a instancia de IAgendaV2Facade
	 * com um determinado id da Entity Agenda
	 * 
	 * @param idAgenda
	 */
	protected void remove(long idAgenda) {
		// Removing an id that is not cached is allowed.
		this.instances.remove(idAgenda);
	}

}
