/*
 * Returns a new PerfilAcessoFacade on each call, so each caller gets its own grid component and
 * listener.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.facade;

import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IPerfilAcessoFacade;
import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IPerfilAcessoFacadeFactory;

public class PerfilAcessoFacadeFactory implements IPerfilAcessoFacadeFactory {

	@Override
	public IPerfilAcessoFacade create() throws Exception {
		return new PerfilAcessoFacade();
	}

}
