/*
 * Offers two ways to build a TabelaPrecoProdutoFacade. create(Long) checks the id with
 * Validate.notNull, whose message asks for an id for editing, and wraps it in an Identity.
 * create() uses the no-argument constructor and attaches no id.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoProdutoFacadeFactory implements ITabelaPrecoProdutoFacadeFactory {
    @Override()
    public ITabelaPrecoProdutoFacade create(Long id) throws LogicException {
        Validate.notNull(id, "É necessário informar um id para edição");
        return new TabelaPrecoProdutoFacade(new Identity<TabelaPrecoEntity>(id));
    }
    
    @Override()
    public ITabelaPrecoProdutoFacade create()  {        
    	return new TabelaPrecoProdutoFacade();
    }   

}
