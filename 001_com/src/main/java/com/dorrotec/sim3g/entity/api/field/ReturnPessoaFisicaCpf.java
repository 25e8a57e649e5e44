package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;

/**
 * Classe Field ReturnPessoaFisicaCpf.
 */
public class ReturnPessoaFisicaCpf implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPessoaFisicaCpf.
     */
    public ReturnPessoaFisicaCpf() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // Returns the CPF exactly as stored, with no formatting and no null default. The argument
        // must be a PessoaFisica.
        return ((PessoaFisica) objeto).getCpf();
    }
}
