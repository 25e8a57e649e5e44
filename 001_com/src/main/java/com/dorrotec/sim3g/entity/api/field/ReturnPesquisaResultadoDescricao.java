package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

/**
 * Classe Field ReturnPesquisaResultadoDescricao.
 */
public class ReturnPesquisaResultadoDescricao implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPesquisaResultadoDescricao.
     */
    public ReturnPesquisaResultadoDescricao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // Returns the result's description as stored. Unlike ReturnProdutoCodigo, a null
        // description is not replaced with an empty string.
        return ((PesquisaResultado) objeto).getDescricao();
    }
}
