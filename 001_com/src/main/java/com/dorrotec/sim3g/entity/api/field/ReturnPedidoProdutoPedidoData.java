/*
 * Exposes the date of the order that an order item belongs to, so code that only knows the
 * date-returning interface can read it from any such item.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.util.Date;

/**
 * Classe Field ReturnPedidoProdutoPedidoData.
 */
public class ReturnPedidoProdutoPedidoData implements IRetornaDate {

    /**
     * Instancia um novo Field ReturnPedidoProdutoPedidoData.
     */
    public ReturnPedidoProdutoPedidoData() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaDate#getDate(Object objeto)
     */
    @Override
    public Date getDate(Object objeto) {

        // The argument must be a PedidoProduto. A null argument or an item with no order throws
        // NullPointerException, and any other type throws ClassCastException.
        return ((PedidoProduto) objeto).getPedido().getDataPedido();
    }
}
