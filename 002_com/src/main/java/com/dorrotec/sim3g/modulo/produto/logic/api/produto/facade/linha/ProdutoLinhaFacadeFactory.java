/*
 * Creates product line facades, one new ProdutoLinhaFacade per create call, bound to the given
 * user and product ids.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.linha;

import com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacadeFactory;

/**
 * Fabrica de facades de linhas de produto.
 * 
 */
public class ProdutoLinhaFacadeFactory implements IProdutoLinhaFacadeFactory {

    /**
     * Construtor default.
     */
    public ProdutoLinhaFacadeFactory() {

    }

    /**
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacadeFactory#create(java.lang.Long, java.lang.Long)
     */
    @Override
    public IProdutoLinhaFacade create(Long idUsuario, Long idProduto) {

        // Nothing is cached; each call builds a facade with its own listener delegator.
        return new ProdutoLinhaFacade(idUsuario, idProduto);
    }
}
