/*
 * Exposes an order item's sale price without tax through the BigDecimal-returning interface, so
 * generic decimal readers can reach it without knowing the item's type.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoPrecoVendaSemTributacao.
 */
public class ReturnPedidoProdutoPrecoVendaSemTributacao implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoPrecoVendaSemTributacao.
     */
    public ReturnPedidoProdutoPrecoVendaSemTributacao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // The getter's value is returned untouched, so any null it gives reaches the caller. A
        // null argument throws NullPointerException and a wrong type throws ClassCastException.
        return ((PedidoProduto) obj).getPrecoVendaSemTributacao();
    }
}
