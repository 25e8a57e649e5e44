/*
 * Exposes the culture attached to an order item's getWagrPedidoProduto record as an IDescricao, so
 * descriptive displays can show it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

/**
 * Classe Field ReturnPedidoProdutoWAgrPedidoProdutoCultura.
 */
public class ReturnPedidoProdutoWAgrPedidoProdutoCultura implements IRetornaIDescricao {

    /**
     * Instancia um novo Field ReturnPedidoProdutoWAgrPedidoProdutoCultura.
     */
    public ReturnPedidoProdutoWAgrPedidoProdutoCultura() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIDescricao#getIDescricao(Object obj)
     */
    @Override
    public IDescricao getIDescricao(Object obj) {

        // There is no null guard here: an item whose getWagrPedidoProduto is null throws
        // NullPointerException, and so does a null argument.
        return ((PedidoProduto) obj).getWagrPedidoProduto().getCultura();
    }
}
