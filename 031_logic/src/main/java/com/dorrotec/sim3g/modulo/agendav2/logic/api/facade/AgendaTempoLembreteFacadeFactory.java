/*
 * Returns a new AgendaTempoLembreteFacade on each call. A constructor failure propagates as the
 * declared Exception.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaTempoLembreteFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaTempoLembreteFacadeFactory;

public class AgendaTempoLembreteFacadeFactory implements IAgendaTempoLembreteFacadeFactory{

	public IAgendaTempoLembreteFacade create() throws Exception {
		return new AgendaTempoLembreteFacade();
	}

}
