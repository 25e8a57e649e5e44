/*
 * Exposes the size description of an order item's grid product through the String-returning
 * interface, by following the item's links down to the size.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

/**
 * Classe Field ReturnPedidoProdutoTamanhoDescricao.
 */
public class ReturnPedidoProdutoTamanhoDescricao implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPedidoProdutoTamanhoDescricao.
     */
    public ReturnPedidoProdutoTamanhoDescricao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The chain goes item, then getWvesPedidoProduto, then product grid, then size, then
        // description. A null at any link throws NullPointerException, so each must be set.
        return ((PedidoProduto) objeto).getWvesPedidoProduto().getProdutoGrade().getTamanho().getDescricao();
    }
}
