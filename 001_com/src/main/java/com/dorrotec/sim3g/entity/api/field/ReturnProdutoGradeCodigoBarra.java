/*
 * Exposes a grid product's barcode through the String-returning interface, giving an empty string
 * instead of null.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

/**
 * Classe Field ReturnProdutoGradeCodigoBarra.
 */
public class ReturnProdutoGradeCodigoBarra implements IRetornaString {

    /**
     * Instancia um novo Field ReturnProdutoGradeCodigoBarra.
     */
    public ReturnProdutoGradeCodigoBarra() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // A null argument throws NullPointerException and a non-ProdutoGrade argument throws
        // ClassCastException, both before the default is applied.
        String retorno = ((ProdutoGrade) objeto).getCodigoBarra();

        // A missing barcode becomes "", so callers get a non-null String they can use without
        // checking.
        if (retorno == null) {
            retorno = "";
        }

        return retorno;
    }
}
