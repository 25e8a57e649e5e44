/*
 * Exposes the start hour of a survey result's interview as a String, through the String-returning
 * interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

/**
 * Classe Field ReturnPesquisaResultadoHoraInicio.
 */
public class ReturnPesquisaResultadoHoraInicio implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPesquisaResultadoHoraInicio.
     */
    public ReturnPesquisaResultadoHoraInicio() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // The hour is returned exactly as stored, with no formatting or parsing, and a null is
        // returned as null.
        return ((PesquisaResultado) objeto).getHoraInicioEntrevista();
    }
}
