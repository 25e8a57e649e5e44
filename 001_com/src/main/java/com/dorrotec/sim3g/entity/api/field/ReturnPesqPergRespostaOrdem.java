/*
 * Exposes the order of a survey question answer as a primitive long through the long-returning
 * interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;

/**
 * Field ReturnPesqPergRespostaOrdem.
 */
public class ReturnPesqPergRespostaOrdem implements IRetornaLong {

    /**
     * Instancia um novo Field ReturnPesqPergRespostaOrdem.
     */
    public ReturnPesqPergRespostaOrdem() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaLong#getLong(Object objeto)
     */
    @Override
    public long getLong(Object objeto) {

        // Because the result is a primitive long, it has no null value. A null argument throws
        // NullPointerException and a wrong type throws ClassCastException.
        return ((PesquisaPergResposta) objeto).getOrdem();
    }
}
