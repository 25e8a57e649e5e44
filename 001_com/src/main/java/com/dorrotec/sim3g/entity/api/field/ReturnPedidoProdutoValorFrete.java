/*
 * Exposes an order item's freight value through the BigDecimal-returning interface, so generic
 * decimal readers can reach it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoValorFrete.
 */
public class ReturnPedidoProdutoValorFrete implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoValorFrete.
     */
    public ReturnPedidoProdutoValorFrete() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // Casting once into a local gives the item a name; a non-PedidoProduto argument fails here
        // with ClassCastException.
        PedidoProduto pp = (PedidoProduto) obj;

        // The freight value is returned as the getter gives it, null included.
        return pp.getValorFrete();
    }
}
