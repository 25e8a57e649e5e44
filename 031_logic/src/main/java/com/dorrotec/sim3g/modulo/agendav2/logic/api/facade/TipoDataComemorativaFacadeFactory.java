/*
 * Builds a TipoDataComemorativaFacade from a type id and user id, so the API layer gets the facade
 * through its factory interface alone.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacadeFactory;

public class TipoDataComemorativaFacadeFactory implements ITipoDataComemorativaFacadeFactory{

	@Override
	public ITipoDataComemorativaFacade create(long idTipoDataComemorativaFacade, long idUsuario) {
		return new TipoDataComemorativaFacade(idTipoDataComemorativaFacade, idUsuario);
	}

}
