/*
 * Exposes the date on which a survey result's interview started, through the date-returning
 * interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

import java.util.Date;

/**
 * Classe Field ReturnPesquisaResultadoDataInicio.
 */
public class ReturnPesquisaResultadoDataInicio implements IRetornaDate {

    /**
     * Instancia um novo Field ReturnPesquisaResultadoDataInicio.
     */
    public ReturnPesquisaResultadoDataInicio() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaDate#getDate(Object objeto)
     */
    @Override
    public Date getDate(Object objeto) {

        // The interview start date is returned unchanged. A null argument throws
        // NullPointerException and a non-PesquisaResultado argument throws ClassCastException.
        return ((PesquisaResultado) objeto).getDataInicioEntrevista();
    }
}
