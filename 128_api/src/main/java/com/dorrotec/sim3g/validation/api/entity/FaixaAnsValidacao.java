/*
 * Registers attribute checks for a FaixaAns. configure casts the target and sets up seven keys.
 * The id and prioridade are wrapped in new Long objects; the two fator values are passed as
 * returned and get only null checks. descricao and tempo need non-empty strings, and observacao
 * carries only a length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.FaixaAns;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade FaixaAns
 *
 */
public class FaixaAnsValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The target must be a FaixaAns, or the cast throws ClassCastException.
        FaixaAns faixaans = (FaixaAns)target;

        get ("idFaixaAns")
        .add (new NotNullValidator())
        .value (new Long (faixaans.getIdFaixaAns()));


        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (faixaans.getDescricao());


        get ("prioridade")
        .add (new NotNullValidator())
        .value (new Long (faixaans.getPrioridade()));


        // tempo is held as a string of at most 14 characters and must not be empty.
        get ("tempo")
        .add (new LengthValidator() .max (14))
        .add (new NotEmptyStringValidator())
        .value (faixaans.getTempo());


        // Both fator attributes are passed unwrapped, so the null check applies to the getter's
        // own result.
        get ("fatorQuantidadeChamado")
        .add (new NotNullValidator())
        .value (faixaans.getFatorQuantidadeChamado());


        get ("fatorSomaTempo")
        .add (new NotNullValidator())
        .value (faixaans.getFatorSomaTempo());


        // observacao is optional text capped at 4000 characters.
        get ("observacao")
        .add (new LengthValidator() .max (4000))
        .value (faixaans.getObservacao());

    }

}
