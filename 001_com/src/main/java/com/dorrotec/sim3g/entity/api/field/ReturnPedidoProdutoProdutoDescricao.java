/*
 * Exposes the description of the product on an order item through the String-returning interface,
 * reading it through the item's product.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

/**
 * Classe Field ReturnPedidoProdutoProdutoDescricao.
 */
public class ReturnPedidoProdutoProdutoDescricao implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPedidoProdutoProdutoDescricao.
     */
    public ReturnPedidoProdutoProdutoDescricao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The product link must be set: a null argument or a null product throws
        // NullPointerException. Unlike the product code reader, a null description is returned as
        // is.
        return ((PedidoProduto) objeto).getProduto().getDescricao();
    }
}
