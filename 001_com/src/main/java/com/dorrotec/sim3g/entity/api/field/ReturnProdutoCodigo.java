/*
 * Exposes a product's code through the String-returning interface, giving an empty string instead
 * of null.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Classe Field ReturnProdutoCodigo.
 */
public class ReturnProdutoCodigo implements IRetornaString {

    /**
     * Instancia um novo Field ReturnProdutoCodigo.
     */
    public ReturnProdutoCodigo() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // A null argument throws NullPointerException here, before the null-code check runs.
        String retorno = ((Produto) objeto).getCodigo();

        // A missing code becomes "", so callers can append or compare the result without a null
        // check.
        if (retorno == null) {
            retorno = "";
        }

        return retorno;
    }
}
