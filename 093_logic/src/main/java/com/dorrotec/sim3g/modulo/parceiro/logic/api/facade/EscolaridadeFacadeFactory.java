/*
 * Each create returns a new EscolaridadeFacade, so callers never share grid state or listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEscolaridadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEscolaridadeFacadeFactory;

public class EscolaridadeFacadeFactory implements IEscolaridadeFacadeFactory{

	@Override
	public IEscolaridadeFacade create() throws Exception {
		return new EscolaridadeFacade();
	}

}
