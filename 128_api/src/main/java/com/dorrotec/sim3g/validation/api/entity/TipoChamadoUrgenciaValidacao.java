/*
 * Configures one check for a TipoChamadoUrgencia: configure casts the argument and attaches a
 * NotNullValidator to its id, wrapped in new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoUrgencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoChamadoUrgenciaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // Passing any other type makes this cast throw ClassCastException.
        TipoChamadoUrgencia tipoChamadoUrgencia = (TipoChamadoUrgencia) objeto;
        get("idTipoChamadoUrgencia").add(new NotNullValidator()).value(new Long(tipoChamadoUrgencia.getIdTipoChamadoUrgencia()));
    }
}
