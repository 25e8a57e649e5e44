/*
 * Registers the checks for a TipoDado entity: a not-null id and three text properties, two of
 * which must be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * descricao (80) and sglTipoDado (10) combine a maximum length with a non-empty check, while
 * expressaoRegular may hold up to 255 characters and has no emptiness rule.
 */
public class TipoDadoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Throws ClassCastException for any other type.
        TipoDado entity = (TipoDado) instance;

        get("idTipoDado")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoDado()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("expressaoRegular")
            .add(new LengthValidator().max(255))
            .value(entity.getExpressaoRegular());
                
        get("sglTipoDado")
            .add(new LengthValidator().max(10))
            .add(new NotEmptyStringValidator())
            .value(entity.getSglTipoDado());
	}
}
