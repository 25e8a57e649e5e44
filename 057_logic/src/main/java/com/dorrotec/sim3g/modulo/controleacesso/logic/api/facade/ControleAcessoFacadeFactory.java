/*
 * Returns a new ControleAcessoFacade on each call, so every caller gets its own listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.facade;

import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IControleAcessoFacade;
import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IControleAcessoFacadeFactory;

public class ControleAcessoFacadeFactory implements IControleAcessoFacadeFactory {

	@Override
	public IControleAcessoFacade create() {
		return new ControleAcessoFacade();
	}

}
