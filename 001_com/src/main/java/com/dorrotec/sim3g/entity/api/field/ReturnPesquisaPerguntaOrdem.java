/*
 * Exposes the order of a survey question as a primitive long through the long-returning interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

/**
 * Field ReturnPesquisaPerguntaOrdem.
 */
public class ReturnPesquisaPerguntaOrdem implements IRetornaLong {

    /**
     * Instancia um novo Field ReturnPesquisaPerguntaOrdem.
     */
    public ReturnPesquisaPerguntaOrdem() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaLong#getLong(Object objeto)
     */
    @Override
    public long getLong(Object objeto) {

        // The result is a primitive long, so there is no null value. A null argument throws
        // NullPointerException and other types throw ClassCastException.
        return ((PesquisaPergunta) objeto).getOrdem();
    }
}
