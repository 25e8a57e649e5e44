package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoValorTotal.
 */
public class ReturnPedidoValorTotal implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoValorTotal.
     */
    public ReturnPedidoValorTotal() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // Returns the order's stored total without recomputing it from the items, unlike
        // ReturnPedidoQuantidadeItens, which iterates them.
        return ((Pedido) obj).getValorTotal();
    }

}
