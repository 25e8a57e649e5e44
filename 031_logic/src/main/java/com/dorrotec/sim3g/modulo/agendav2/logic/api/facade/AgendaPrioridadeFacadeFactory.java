/*
 * Returns a new AgendaPrioridadeFacade on each call, so every caller gets its own grid state and
 * listener proxy.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaPrioridadeFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaPrioridadeFacadeFactory;

public class AgendaPrioridadeFacadeFactory implements IAgendaPrioridadeFacadeFactory{

	public IAgendaPrioridadeFacade create() throws Exception {
		
		return new AgendaPrioridadeFacade();
	}

}
