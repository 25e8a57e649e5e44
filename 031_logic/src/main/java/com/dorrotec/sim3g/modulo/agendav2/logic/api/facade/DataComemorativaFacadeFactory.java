/*
 * Creates a new DataComemorativaFacade on each call, passing both ids, so callers share no
 * listener or state.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComemorativaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComemorativaFacadeFactory;

public class DataComemorativaFacadeFactory implements IDataComemorativaFacadeFactory {

	@Override
	public IDataComemorativaFacade create(long idDataComemorativa, long idUsuario) {
		return new DataComemorativaFacade(idDataComemorativa, idUsuario);
	}

}
