/*
 * Returns a new PrioridadeAcaoFacade on each call, so every caller gets its own staged grids,
 * order offset and listeners.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPrioridadeAcaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPrioridadeAcaoFacadeFactory;

public class PrioridadeAcaoFacadeFactory implements IPrioridadeAcaoFacadeFactory {

	@Override
	public IPrioridadeAcaoFacade create() throws Exception {
		return new PrioridadeAcaoFacade();
	}

}
