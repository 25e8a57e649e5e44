/*
 * Creates product image facades, one new ProdutoImagemFacade per create call, bound to the given
 * user and product ids.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.imagem;

import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacadeFactory;

/**
 * 
 * Fabrica de facades de imagens de produto.
 * 
 */
public class ProdutoImagemFacadeFactory implements IProdutoImagemFacadeFactory {

    /**
     * Construtor default.
     */
    public ProdutoImagemFacadeFactory() {

    }

    /**
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacadeFactory#create(java.lang.Long, java.lang.Long)
     */
    @Override
    public IProdutoImagemFacade create(Long idUsuario, Long idProduto) {
        // Nothing is cached; each call returns a separate facade with its own listener delegator.
        return new ProdutoImagemFacade(idUsuario, idProduto);
    }
}
