package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Classe Field ReturnProdutoDescricao.
 */
public class ReturnProdutoDescricao implements IRetornaString {

    /**
     * Instancia um novo Field ReturnProdutoDescricao.
     */
    public ReturnProdutoDescricao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // Unlike the code and complement fields, a null description is returned as null, not as an
        // empty string.
        return ((Produto) objeto).getDescricao();
    }

}
