/*
 * Creates a new IdiomaFacade per call, giving each caller its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.sim3g.modulo.usuario.api.facade.IIdiomaFacade;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IIdiomaFacadeFactory;

public class IdiomaFacadeFactory implements IIdiomaFacadeFactory {

	@Override
	public IIdiomaFacade create() throws Exception {
		return new IdiomaFacade();
	}

}
