/*
 * Returns a new TamanhoFacade on each call; the facade constructor sets up its listener delegator
 * and may throw, hence the throws clause.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.facade;

import com.dorrotec.sim3g.modulo.produto.api.tamanho.facade.ITamanhoFacade;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.facade.ITamanhoFacadeFactory;

public class TamanhoFacadeFactory implements ITamanhoFacadeFactory {

	@Override
	public ITamanhoFacade create() throws Exception {
		return new TamanhoFacade();
	}

}
