/*
 * Each create call builds a new ImpostoFacade, so no grid or listener state is shared between
 * callers.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.imposto;

import com.dorrotec.sim3g.modulo.produto.api.imposto.IImpostoFacade;
import com.dorrotec.sim3g.modulo.produto.api.imposto.IImpostoFacadeFactory;

public class ImpostoFacadeFactory implements IImpostoFacadeFactory {

	public IImpostoFacade create() throws Exception {
		return new ImpostoFacade();
	}
}
