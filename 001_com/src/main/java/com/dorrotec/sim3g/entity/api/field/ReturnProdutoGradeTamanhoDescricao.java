/*
 * Exposes the size description of a grid product through the String-returning interface, reading
 * it through the product's size.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

/**
 * Classe Field ReturnProdutoGradeTamanhoDescricao.
 */
public class ReturnProdutoGradeTamanhoDescricao implements IRetornaString {

    /**
     * Instancia um novo Field ReturnProdutoGradeTamanhoDescricao.
     */
    public ReturnProdutoGradeTamanhoDescricao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The size must be set: a null size or a null argument throws NullPointerException. A null
        // description is returned as null.
        return ((ProdutoGrade) objeto).getTamanho().getDescricao();
    }
}
