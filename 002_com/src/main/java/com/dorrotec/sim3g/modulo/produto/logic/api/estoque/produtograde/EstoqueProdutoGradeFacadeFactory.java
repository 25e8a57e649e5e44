/*
 * Builds facades for stock by product grade by passing the arguments to the matching
 * EstoqueProdutoGradeFacade constructor. One overload takes a user identity and a stock control
 * type; the other takes a single product id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.produtograde;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacadeFactory;

public class EstoqueProdutoGradeFacadeFactory implements IEstoqueProdutoGradeFacadeFactory {

    /**
     * Exceptions from the facade constructor propagate from this overload; the id-only overload
     * declares no checked exception.
     */
    public IEstoqueProdutoGradeFacade create(Identity usuario, IEstoqueFacade.TipoControleEstoque tipoControleEstoque) throws Exception {
        return new EstoqueProdutoGradeFacade(usuario, tipoControleEstoque);
    }

    public IEstoqueProdutoGradeFacade create(long idProduto) {
        return new EstoqueProdutoGradeFacade(idProduto);
    }
}
