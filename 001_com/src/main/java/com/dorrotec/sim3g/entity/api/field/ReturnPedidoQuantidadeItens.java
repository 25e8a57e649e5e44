/*
 * Totals the quantities of all items of an order and returns the sum as a BigDecimal, for generic
 * code that reads decimal fields.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Classe Field ReturnPedidoQuantidadeItens.
 */
public class ReturnPedidoQuantidadeItens implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoQuantidadeItens.
     */
    public ReturnPedidoQuantidadeItens() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        Pedido pedido = (Pedido) obj;

        // The list must not be null: a null list throws NullPointerException when iteration
        // starts.
        List itens = pedido.getPedidoProdutoList();

        // Starting at zero means an order with no items returns 0.
        BigDecimal numItens = BigDecimal.valueOf(0);

        // A raw iterator is used, so each element is cast to PedidoProduto, and a foreign element
        // throws ClassCastException.
        for (Iterator iterator = itens.iterator(); iterator.hasNext();) {
            PedidoProduto aux = (PedidoProduto) iterator.next();
            // BigDecimal.add keeps full precision: quantities 2 and 3.5 give 5.5. A null quantity
            // throws NullPointerException.
            numItens = numItens.add(aux.getQuantidade());
        }

        return numItens;
    }
}
