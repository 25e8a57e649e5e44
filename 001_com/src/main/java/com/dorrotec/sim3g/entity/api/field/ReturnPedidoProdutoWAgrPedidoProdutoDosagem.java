/*
 * Exposes the dosage from an order item's getWagrPedidoProduto record as a BigDecimal, giving null
 * when the item has no such record.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoWAgrPedidoProdutoDosagem.
 */
public class ReturnPedidoProdutoWAgrPedidoProdutoDosagem implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoWAgrPedidoProdutoDosagem.
     */
    public ReturnPedidoProdutoWAgrPedidoProdutoDosagem() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // The linked record is read once and kept in a local so that it can be checked for null
        // before use.
        WAgrPedidoProduto wagrPedidoProduto = ((PedidoProduto) obj).getWagrPedidoProduto();

        // An item without this record yields null rather than throwing, so callers must accept a
        // null dosage.
        return wagrPedidoProduto != null ? wagrPedidoProduto.getDosagem() : null;
    }
}
