/*
 * Reaches through a MixProduto to its Produto and returns that product's codigo; a missing product
 * throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.MixProduto;

public class ReturnMixProdutoCodigo implements IRetornaString {

    public String getString(Object objeto) {
        return ((MixProduto) objeto).getProduto().getCodigo();
    }

}
