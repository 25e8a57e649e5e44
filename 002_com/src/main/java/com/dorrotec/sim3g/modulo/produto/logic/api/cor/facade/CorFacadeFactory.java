/*
 * Creates a new CorFacade on each call, so each caller gets its own grid, image cache and staged
 * image.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.cor.facade;

import com.dorrotec.sim3g.modulo.produto.api.cor.facade.ICorFacade;
import com.dorrotec.sim3g.modulo.produto.api.cor.facade.ICorFacadeFactory;

/**
 * Factory de <code>ICorFacade</code>.
 * */
public class CorFacadeFactory implements ICorFacadeFactory {
	
	public ICorFacade create() throws Exception {
		return new CorFacade();
	}
	
}
