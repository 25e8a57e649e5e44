/*
 * Returns the description of the Produto linked to a MixProduto, not the Mix's own description.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.MixProduto;

public class ReturnMixProdutoDescricao implements IRetornaString {

    public String getString(Object objeto) {
        return ((MixProduto) objeto).getProduto().getDescricao();
    }
}
