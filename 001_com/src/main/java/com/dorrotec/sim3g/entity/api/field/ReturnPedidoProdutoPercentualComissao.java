/*
 * Lets generic code that reads decimal values get the commission percentage of an order item
 * through the BigDecimal-returning interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class ReturnPedidoProdutoPercentualComissao implements IRetornaBigDecimal {

    /**
     * Instancia um novo retornaPercentualComissao.
     */
    public ReturnPedidoProdutoPercentualComissao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {
        // The value is passed through unchanged. A non-PedidoProduto argument throws
        // ClassCastException and a null argument throws NullPointerException.
        return ((PedidoProduto) obj).getPercentualComissao();
    }

}
