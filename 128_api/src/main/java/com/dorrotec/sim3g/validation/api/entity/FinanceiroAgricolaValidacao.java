/*
 * Registers attribute checks for a FinanceiroAgricola: a null check on the id, wrapped in a new
 * Long, and a 10-character cap on sglTipoFinancAgricola.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade FinanceiroAgricola
 *
 */
public class FinanceiroAgricolaValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The target must be a FinanceiroAgricola, or this cast throws ClassCastException.
        FinanceiroAgricola financeiroagricola = (FinanceiroAgricola)target;

        get ("idFinanceiroAgricola")
        .add (new NotNullValidator())
        .value (new Long (financeiroagricola.getIdFinanceiroAgricola()));


        // The sigla has only a length cap, so an empty or absent value gets no non-empty or null
        // check here.
        get ("sglTipoFinancAgricola")
        .add (new LengthValidator() .max (10))
        .value (financeiroagricola.getSglTipoFinancAgricola());

    }

}
