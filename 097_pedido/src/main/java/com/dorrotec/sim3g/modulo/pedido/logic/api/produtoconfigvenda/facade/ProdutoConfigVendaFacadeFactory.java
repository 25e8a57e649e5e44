/*
 * Hands out a new ProdutoConfigVendaFacade on every create call, so no instance or its stored
 * suggestion is shared between callers.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.IProdutoConfigVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.IProdutoConfigVendaFacadeFactory;

public class ProdutoConfigVendaFacadeFactory implements IProdutoConfigVendaFacadeFactory {

    public IProdutoConfigVendaFacade create() throws Exception {
        return new ProdutoConfigVendaFacade();
    }

}
