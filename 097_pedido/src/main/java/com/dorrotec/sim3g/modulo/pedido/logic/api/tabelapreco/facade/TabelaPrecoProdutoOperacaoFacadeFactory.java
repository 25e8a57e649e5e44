/*
 * Creates a TabelaPrecoProdutoOperacaoFacade in one of two ways. create(Long) rejects a null id
 * through Validate.notNull and binds the facade to that product. create() uses the no-argument
 * constructor, which leaves the facade's id, listener and grid unset.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoOperacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoOperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model.TabelaPrecoProdutoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoProdutoOperacaoFacadeFactory implements ITabelaPrecoProdutoOperacaoFacadeFactory {
	
	@Override()
    public ITabelaPrecoProdutoOperacaoFacade create(Long id) throws LogicException {
    	Validate.notNull(id, "É necessário informar um id para edição");
    	return new TabelaPrecoProdutoOperacaoFacade(new Identity<TabelaPrecoProdutoEntity>(id));
    }
	
	@Override()
    public ITabelaPrecoProdutoOperacaoFacade create() {
    	return new TabelaPrecoProdutoOperacaoFacade();
    }

}
