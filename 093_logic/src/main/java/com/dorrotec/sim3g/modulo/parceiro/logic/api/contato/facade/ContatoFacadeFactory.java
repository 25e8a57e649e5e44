/*
 * Supplies contact facades: each call to create returns a new ContatoFacade through the
 * IContatoFacadeFactory interface.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacadeFactory;

public class ContatoFacadeFactory implements IContatoFacadeFactory {

	public IContatoFacade create() {
		return new ContatoFacade();
	}

}
