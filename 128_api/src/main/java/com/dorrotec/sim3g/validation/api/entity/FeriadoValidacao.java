/*
 * Registers attribute checks for a Feriado: a null check on the id, an 80-character non-empty
 * descricao, and null checks on dia and mes, each wrapped in a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Feriado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade Feriado
 *
 */
public class FeriadoValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The target must be a Feriado, or the cast throws ClassCastException.
        Feriado feriado = (Feriado)target;

        get ("idFeriado")
        .add (new NotNullValidator())
        .value (new Long (feriado.getIdFeriado()));


        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (feriado.getDescricao());


        // dia and mes get null checks only, so no day or month range is enforced in this method.
        get ("dia")
        .add (new NotNullValidator())
        .value (new Long (feriado.getDia()));


        get ("mes")
        .add (new NotNullValidator())
        .value (new Long (feriado.getMes()));

    }

}
