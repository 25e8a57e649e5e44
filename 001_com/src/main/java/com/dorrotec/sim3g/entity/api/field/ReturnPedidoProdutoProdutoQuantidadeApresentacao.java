/*
 * Exposes the presentation quantity of the product on an order item as a BigDecimal, so generic
 * decimal readers can use this value taken from the product.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoProdutoQuantidadeApresentacao.
 */
public class ReturnPedidoProdutoProdutoQuantidadeApresentacao implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoProdutoQuantidadeApresentacao.
     */
    public ReturnPedidoProdutoProdutoQuantidadeApresentacao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        // The value comes from the product, not from the item itself, so it matches the product's
        // presentation quantity. A null product or a null argument throws NullPointerException.
        return ((PedidoProduto) obj).getProduto().getQuantidadeApresentacao();
    }
}
