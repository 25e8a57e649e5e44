/*
 * Exposes the name of the user recorded on a survey result, through the String-returning
 * interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

/**
 * Classe Field ReturnPesquisaResultadoProfissional.
 */
public class ReturnPesquisaResultadoProfissional implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPesquisaResultadoProfissional.
     */
    public ReturnPesquisaResultadoProfissional() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The chain goes result, then user, then name. A null argument or a result with no user
        // throws NullPointerException.
        return ((PesquisaResultado) objeto).getUsuario().getNome();
    }
}
