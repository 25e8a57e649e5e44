/*
 * Hands out a fresh ProdutoFacade on each create call; the facade's constructor is protected, so
 * this same-package factory builds it.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade;

import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacadeFactory;

public class ProdutoFacadeFactory implements IProdutoFacadeFactory {

	@Override
	public IProdutoFacade create() {
		return new ProdutoFacade();
	}

}
