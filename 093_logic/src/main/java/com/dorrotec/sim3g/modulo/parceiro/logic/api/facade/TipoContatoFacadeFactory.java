/*
 * Each create returns a new TipoContatoFacade, so callers never share grid state or listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoContatoFacadeFactory;

public class TipoContatoFacadeFactory implements ITipoContatoFacadeFactory {

	@Override
	public ITipoContatoFacade create() throws Exception {
		return new TipoContatoFacade();
	}
}
