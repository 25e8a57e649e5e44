/*
 * Creates a new TipoDtComemorativaFacade on each call and passes on any exception its constructor
 * throws.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDtComemorativaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDtComemorativaFacadeFactory;

public class TipoDtComemorativaFacadeFactory implements ITipoDtComemorativaFacadeFactory {

	@Override
	public ITipoDtComemorativaFacade create() throws Exception {
		return new TipoDtComemorativaFacade();
	}

}
