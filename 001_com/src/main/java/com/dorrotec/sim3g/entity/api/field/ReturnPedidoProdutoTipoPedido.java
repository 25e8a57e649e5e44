/*
 * Exposes the description of an order item's order type through the String-returning interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

public class ReturnPedidoProdutoTipoPedido implements IRetornaString {

    /**
     * Constrói uma nova instância de ReturnPedidoProdutoTipoPedido.
     */
    public ReturnPedidoProdutoTipoPedido() {
        super();
    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(java.lang.Object)
     */
    @Override
    public String getString(Object objeto) {

        // The item's own order type is read, not the type of its parent order. A null argument or
        // a null order type throws NullPointerException.
        return ((PedidoProduto) objeto).getTipoPedido().getDescricao();
    }

}
