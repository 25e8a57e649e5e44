/*
 * Creates a new FeriadoFacade on each call, passing both ids to its constructor.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IFeriadoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IFeriadoFacadeFactory;

public class FeriadoFacadeFactory implements IFeriadoFacadeFactory {

	@Override
	public IFeriadoFacade create(long idFeriado, long idUsuario) {
		return new FeriadoFacade(idFeriado, idUsuario);
	}

}
