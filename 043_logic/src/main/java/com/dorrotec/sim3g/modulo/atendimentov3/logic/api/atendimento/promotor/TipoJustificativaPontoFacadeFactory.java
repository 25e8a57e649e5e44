/*
 * Returns a new TipoJustificativaPontoFacade per call, each with its own grid and listener
 * delegator, so facades from separate calls share no grid state.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustificativaPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustificativaPontoFacadeFactory;

public class TipoJustificativaPontoFacadeFactory implements ITipoJustificativaPontoFacadeFactory {

	public ITipoJustificativaPontoFacade create() throws Exception {
		return new TipoJustificativaPontoFacade();
	}
}
