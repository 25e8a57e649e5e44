package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * {@link IRetornaBigDecimal} responsável por retornar o valor de venda do PedidoProduto.
 */
public class ReturnPedidoProdutoPrecoVenda implements IRetornaBigDecimal {

    /**
     * Instancia um novo field {@link ReturnPedidoProdutoPrecoVenda}.
     */
    public ReturnPedidoProdutoPrecoVenda() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // Returns the sale price as held by the item, with no rounding and no null default. The
        // argument must be a non-null PedidoProduto.
        return ((PedidoProduto) obj).getPrecoVenda();
    }
}
