/*
 * Builds a new AgendaSituacaoFacade on each call. Any exception from its constructor propagates to
 * the caller.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSituacaoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSituacaoFacadeFactory;

public class AgendaSituacaoFacadeFactory implements IAgendaSituacaoFacadeFactory{

	@Override
	public IAgendaSituacaoFacade create() throws Exception {
		return new AgendaSituacaoFacade();
	}

}
