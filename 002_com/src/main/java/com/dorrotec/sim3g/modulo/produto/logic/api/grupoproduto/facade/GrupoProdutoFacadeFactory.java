/*
 * Returns a new GrupoProdutoFacade on every call, so each caller gets its own listener delegator
 * and grid state.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.facade;

import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.facade.IGrupoProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.facade.IGrupoProdutoFacadeFactory;

public class GrupoProdutoFacadeFactory implements IGrupoProdutoFacadeFactory {

    @Override
    public IGrupoProdutoFacade create() {
        return new GrupoProdutoFacade();
    }

}
