/*
 * Exposes the start date of a survey's validity period through the date-returning interface.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

import java.util.Date;

/**
 * Classe Field ReturnPesquisaDataInicioVigencia.
 */
public class ReturnPesquisaDataInicioVigencia implements IRetornaDate {

    /**
     * Instancia um novo Field ReturnPesquisaDataInicioVigencia.
     */
    public ReturnPesquisaDataInicioVigencia() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaDate#getDate(Object objeto)
     */
    @Override
    public Date getDate(Object objeto) {

        // The date is returned as the getter gives it. A null argument throws NullPointerException
        // and a non-Pesquisa argument throws ClassCastException.
        return ((Pesquisa) objeto).getDataInicioVigencia();
    }
}
