/*
 * Creates a new NotaFiscalProdutoSearchFacade for the given user on every call, so each facade
 * keeps its own listener delegator and the state of its last search.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.search.facade.notafiscalproduto;

import com.dorrotec.sim3g.modulo.pedido.api.search.facade.notafiscal.INotaFiscalProdutoSearchFacade;
import com.dorrotec.sim3g.modulo.pedido.api.search.facade.notafiscal.INotaFiscalProdutoSearchFacadeFactory;

public class NotaFiscalProdutoSearchFacadeFactory implements INotaFiscalProdutoSearchFacadeFactory {
	/**
	 * @see INotaFiscalProdutoSearchFacadeFactory#create(long)
	 */
	@Override
	public INotaFiscalProdutoSearchFacade create(long idUsuario) throws Exception {
		return new NotaFiscalProdutoSearchFacade(idUsuario);
	}
}
