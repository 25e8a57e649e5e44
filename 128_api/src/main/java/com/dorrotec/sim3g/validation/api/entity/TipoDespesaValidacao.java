/*
 * Registers the checks for a TipoDespesa entity: a not-null id, a descricao that must be non-empty
 * and at most 80 characters, and a contaContabil limited to 80 characters with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoDespesaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // The cast throws ClassCastException when a different type is passed.
        TipoDespesa entity = (TipoDespesa) instance;

        get("idTipoDespesa")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoDespesa()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("contaContabil")
            .add(new LengthValidator().max(80))
            .value(entity.getContaContabil());

	}
}
