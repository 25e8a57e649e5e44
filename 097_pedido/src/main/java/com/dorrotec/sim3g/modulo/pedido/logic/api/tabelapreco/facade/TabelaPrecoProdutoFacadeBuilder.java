/*
 * Keeps a TabelaPrecoProdutoFacadeFactory reference given at construction. create builds
 * TabelaPrecoProdutoFacade through its no-argument constructor, so the result is not bound to any
 * price table id.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoFacade;
import com.dorrotec.util.api.exception.WSException;

public class TabelaPrecoProdutoFacadeBuilder {

	TabelaPrecoProdutoFacadeFactory facadeFactory;

	public TabelaPrecoProdutoFacadeBuilder(TabelaPrecoProdutoFacadeFactory facadeFactory) throws WSException {
		super();
		this.facadeFactory = facadeFactory;
	}
	
	public ITabelaPrecoProdutoFacade create() throws WSException {
		return new TabelaPrecoProdutoFacade();
	}
	
}
