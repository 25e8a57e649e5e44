/*
 * Configures one check for a TipoChamadoImpacto: configure casts the argument and attaches a
 * NotNullValidator to its id, wrapped in new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoImpacto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoChamadoImpactoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // Passing any other type makes this cast throw ClassCastException.
        TipoChamadoImpacto tipoChamadoImpacto = (TipoChamadoImpacto) objeto;
        get("idTipoChamadoImpacto").add(new NotNullValidator()).value(new Long(tipoChamadoImpacto.getIdTipoChamadoImpacto()));
    }
}
