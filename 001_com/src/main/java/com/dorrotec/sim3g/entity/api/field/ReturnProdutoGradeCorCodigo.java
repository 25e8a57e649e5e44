package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

/**
 * Classe Field ReturnProdutoGradeCorCodigo.
 */
public class ReturnProdutoGradeCorCodigo implements IRetornaString {

    /**
     * Instancia um novo Field ReturnProdutoGradeCorCodigo.
     */
    public ReturnProdutoGradeCorCodigo() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The Cor must be set, or this throws NullPointerException. A null color code is returned
        // as null, not as an empty string.
        return ((ProdutoGrade) objeto).getCor().getCodigo();
    }
}
