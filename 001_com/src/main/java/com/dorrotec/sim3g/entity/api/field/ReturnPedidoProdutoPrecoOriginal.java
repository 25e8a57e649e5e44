/*
 * Exposes an order item's original price through the BigDecimal-returning interface, so generic
 * readers of decimal fields can use it without knowing the item type.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoPrecoOriginal.
 */
public class ReturnPedidoProdutoPrecoOriginal implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoPrecoOriginal.
     */
    public ReturnPedidoProdutoPrecoOriginal() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // The getter's result is returned as is, null included. The cast fails with
        // ClassCastException for other types, and a null argument throws NullPointerException.
        return ((PedidoProduto) obj).getPrecoOriginal();
    }
}
