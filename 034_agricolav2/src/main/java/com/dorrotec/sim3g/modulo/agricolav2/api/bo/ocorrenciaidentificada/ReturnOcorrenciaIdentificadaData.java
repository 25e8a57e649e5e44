/*
 * Supplies the date of an OcorrenciaIdentificada to code that reads dates through the generic
 * IRetornaDate interface.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.Date;

public class ReturnOcorrenciaIdentificadaData implements IRetornaDate{

    public Date getDate(Object objeto) {
        // The argument must be an OcorrenciaIdentificada; any other type fails here with
        // ClassCastException.
        OcorrenciaIdentificada oi = (OcorrenciaIdentificada) objeto;
        return oi.getData();
    }
}
