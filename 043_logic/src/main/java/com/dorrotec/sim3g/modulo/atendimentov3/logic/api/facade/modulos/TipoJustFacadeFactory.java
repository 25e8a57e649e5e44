/*
 * Factory that builds a new TipoJustFacade on each call, each with its own listener and grid
 * state; exceptions from the constructor propagate to the caller.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.modulos;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustFacadeFactory;

public class TipoJustFacadeFactory implements ITipoJustFacadeFactory {

	@Override
	public ITipoJustFacade create() throws Exception {
		return new TipoJustFacade();
	}

}
