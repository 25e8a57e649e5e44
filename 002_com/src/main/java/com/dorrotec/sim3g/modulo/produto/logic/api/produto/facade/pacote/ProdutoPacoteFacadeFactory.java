/*
 * Creates a new ProdutoPacoteFacade on every call. The Long ids are unboxed to long, so a null id
 * throws NullPointerException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.pacote;

import com.dorrotec.sim3g.modulo.produto.api.produto.pacote.IProdutoPacoteFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.pacote.IProdutoPacoteFacadeFactory;

public class ProdutoPacoteFacadeFactory implements IProdutoPacoteFacadeFactory {

    @Override
    public IProdutoPacoteFacade create(Long idProduto, Long idUsuario) {
        return new ProdutoPacoteFacade(idProduto, idUsuario);
    }
}
