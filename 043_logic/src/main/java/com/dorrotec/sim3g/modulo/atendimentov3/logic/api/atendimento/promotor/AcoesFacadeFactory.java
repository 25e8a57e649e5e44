/*
 * Creates a new AcoesFacade on every call, so callers never share delegators or state.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcoesFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcoesFacadeFactory;

public class AcoesFacadeFactory implements IAcoesFacadeFactory {

	public IAcoesFacade create() throws Exception {
		return new AcoesFacade();
	}

}
