/*
 * Creates a new ProdutoUsuarioFacade on every call, passing the user id first and the product id
 * second, the order that facade's constructor expects.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.usuario;

import com.dorrotec.sim3g.modulo.produto.api.produto.usuario.IProdutoUsuarioFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.usuario.IProdutoUsuarioFacadeFactory;

public class ProdutoUsuarioFacadeFactory implements IProdutoUsuarioFacadeFactory {

    @Override
    public IProdutoUsuarioFacade create(Long idUsuario, Long idProduto) {
        return new ProdutoUsuarioFacade(idUsuario,idProduto);
    }
}
