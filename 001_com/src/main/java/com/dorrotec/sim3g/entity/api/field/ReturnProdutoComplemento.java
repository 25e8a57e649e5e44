/*
 * Exposes a product's complement text through the String-returning interface, giving an empty
 * string instead of null.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Classe Field ReturnProdutoComplemento.
 */
public class ReturnProdutoComplemento implements IRetornaString {

    /**
     * Instancia um novo Field ReturnProdutoComplemento.
     */
    public ReturnProdutoComplemento() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The cast must succeed, so a non-Produto argument throws ClassCastException and a null
        // argument throws NullPointerException.
        String retorno = ((Produto) objeto).getComplemento();

        // Replacing a null complement with "" means callers always get a non-null String.
        if (retorno == null) {
            retorno = "";
        }

        return retorno;
    }
}
