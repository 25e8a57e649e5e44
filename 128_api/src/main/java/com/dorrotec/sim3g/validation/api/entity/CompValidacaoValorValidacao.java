/*
 * Checks a CompValidacaoValor. The id and its componenteValidacao reference get NotNullValidator,
 * and valor carries a maximum of 400 with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link CompValidacaoValor}.
 */
public class CompValidacaoValorValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // A wrong type throws ClassCastException at this cast.
        CompValidacaoValor entity = (CompValidacaoValor) object;

        //Validação de todos atributos
        get("idCompValidacaoValor").add(new NotNullValidator()).value(entity.getIdCompValidacaoValor());
        get("componenteValidacao").add(new NotNullValidator()).value(entity.getComponenteValidacao());
        get("valor").add(new LengthValidator().max(400)).value(entity.getValor());
    }
}
