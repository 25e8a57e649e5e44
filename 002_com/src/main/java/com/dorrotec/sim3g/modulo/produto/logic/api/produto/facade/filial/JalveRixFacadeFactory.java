/*
 * Each create call returns a new facade, so each caller gets its own grid, product id and listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.filial;

import com.dorrotec.sim3g.modulo.produto.api.produto.filial.facade.IJalveRixFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.filial.facade.IJalveRixFacadeFactory;

/**
 * Builds product-local facades for callers of IJalveRixFacadeFactory.
 */
public class JalveRixFacadeFactory implements IJalveRixFacadeFactory {

	@Override
	public IJalveRixFacade create() {
		return new JalveRixFacade();
	}

}
