/*
 * Exposes an order item's suggested price through the BigDecimal-returning interface, so code that
 * only handles decimal fields can read it from the item.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoPrecoSugerido.
 */
public class ReturnPedidoProdutoPrecoSugerido implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoPrecoSugerido.
     */
    public ReturnPedidoProdutoPrecoSugerido() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // The result is returned without rounding or a default. A null argument throws
        // NullPointerException and an object of another type throws ClassCastException.
        return ((PedidoProduto) obj).getPrecoSugerido();
    }
}
