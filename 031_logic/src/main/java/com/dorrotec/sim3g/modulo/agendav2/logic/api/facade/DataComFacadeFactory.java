/*
 * Creates DataComFacade instances for IDataComFacadeFactory, either holding a commemorative date
 * id and a user id or holding no ids.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComFacadeFactory;

public class DataComFacadeFactory implements IDataComFacadeFactory {

	public IDataComFacade create(long idDataComemorativa, long idUsuario) {
		return new DataComFacade(idDataComemorativa, idUsuario);
	}
	public IDataComFacade create() {
		return new DataComFacade();
	}
}
