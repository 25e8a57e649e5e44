/*
 * Exposes the code of the product on an order item through the String-returning interface, reached
 * through the item's product.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

/**
 * Classe Field ReturnPedidoProdutoProdutoCodigo.
 */
public class ReturnPedidoProdutoProdutoCodigo implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPedidoProdutoProdutoCodigo.
     */
    public ReturnPedidoProdutoProdutoCodigo() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // This takes two steps, item to product to code. A null argument or an item with no
        // product throws NullPointerException, and a null code is returned as null.
        return ((PedidoProduto) objeto).getProduto().getCodigo();
    }
}
