/*
 * Each call to create builds a new AgendaClassificacaoFacade, so no grid or listener state is
 * shared between callers.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaClassificacaoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaClassificacaoFacadeFactory;

public class AgendaClassificacaoFacadeFactory implements IAgendaClassificacaoFacadeFactory {

	@Override
	public IAgendaClassificacaoFacade create() throws Exception {
		return new AgendaClassificacaoFacade();
	}

}
