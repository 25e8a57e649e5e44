/*
 * Exposes a legal entity's main CNPJ through the String-returning interface, so generic text
 * readers can use it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;

/**
 * Classe Field ReturnPessoaJuridicaCnpjPrincipal.
 */
public class ReturnPessoaJuridicaCnpjPrincipal implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPessoaJuridicaCnpjPrincipal.
     */
    public ReturnPessoaJuridicaCnpjPrincipal() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The value is returned unchanged, null included. A null argument throws
        // NullPointerException and a non-PessoaJuridica throws ClassCastException.
        return ((PessoaJuridica) objeto).getCnpjPrincipal();
    }
}
