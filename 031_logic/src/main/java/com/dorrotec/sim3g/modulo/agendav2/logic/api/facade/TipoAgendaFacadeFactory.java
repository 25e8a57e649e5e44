/*
 * Returns a new TipoAgendaFacade on each call, built with no arguments, so each caller gets its
 * own grid cache and listener.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoAgendaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoAgendaFacadeFactory;

public class TipoAgendaFacadeFactory implements ITipoAgendaFacadeFactory {

	@Override
	public ITipoAgendaFacade create(long idUsuario) {
		return new TipoAgendaFacade();
	}

}
