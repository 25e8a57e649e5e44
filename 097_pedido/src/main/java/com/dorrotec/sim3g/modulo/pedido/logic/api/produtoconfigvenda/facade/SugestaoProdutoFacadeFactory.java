/*
 * Creates a new SugestaoProdutoFacade for the given sale suggestion id on each call; no instance
 * is kept or shared between callers.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoProdutoFacadeFactory;

public class SugestaoProdutoFacadeFactory implements ISugestaoProdutoFacadeFactory {

	public ISugestaoProdutoFacade create(long idSugestaoVenda) throws Exception {
		return new SugestaoProdutoFacade(idSugestaoVenda);
	}

}
