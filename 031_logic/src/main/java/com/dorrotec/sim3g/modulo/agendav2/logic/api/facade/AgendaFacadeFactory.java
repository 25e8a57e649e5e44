/*
 * Creates AgendaFacade instances: novo and create always build a new one, while createFrom first
 * looks in a weak-value map keyed by user id and builds and stores a facade only when none is
 * found. When the ambiente service reports Hibernate nothing is stored, so createFrom then builds
 * a new facade on every call.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class AgendaFacadeFactory implements IAgendaFacadeFactory {
	private WeakValueHashMap instances = new WeakValueHashMap();
	
	@Override
	public IAgendaFacade novo() {
		return new AgendaFacade();
	}

	@Override
	public IAgendaFacade create(long idUsuarioLogado) {
		return new AgendaFacade(idUsuarioLogado);
	}

	@Override
	public IAgendaFacade createFrom(long idUsuarioLogado) {
		IAgendaFacade facade = get(idUsuarioLogado);
		if (facade == null){
			facade = new AgendaFacade(idUsuarioLogado);
			add(idUsuarioLogado, facade);
		}
		
		return facade;
	}
	
	protected void add(long id, IAgendaFacade iAgendaFacade){
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		if(!ambiente.isHibernate())
			this.instances.put(id, iAgendaFacade);
	}
	
	protected IAgendaFacade get(long id) {
		return (IAgendaFacade) this.instances.get(id);
	}

}
