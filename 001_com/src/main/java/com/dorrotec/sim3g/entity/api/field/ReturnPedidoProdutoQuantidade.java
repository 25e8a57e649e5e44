/*
 * Exposes the quantity ordered on an order item through the BigDecimal-returning interface, so
 * generic decimal readers can use it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoQuantidade.
 */
public class ReturnPedidoProdutoQuantidade implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoQuantidade.
     */
    public ReturnPedidoProdutoQuantidade() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // This is the item's own quantity, returned unchanged. A null argument throws
        // NullPointerException and a non-PedidoProduto throws ClassCastException.
        return ((PedidoProduto) obj).getQuantidade();
    }
}
