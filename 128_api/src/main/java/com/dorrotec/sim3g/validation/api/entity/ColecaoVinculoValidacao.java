/*
 * Checks a ColecaoVinculo by giving NotNullValidator to its id and to idnExportadoERP; no other
 * property gets a rule here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ColecaoVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ColecaoVinculo}.
 */
public class ColecaoVinculoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // A non-ColecaoVinculo object throws ClassCastException.
        ColecaoVinculo entity = (ColecaoVinculo) object;

        //Validação de todos atributos
        get("idColecaoVinculo").add(new NotNullValidator()).value(entity.getIdColecaoVinculo());
        get("idnExportadoERP").add(new NotNullValidator()).value(entity.getIdnExportadoERP());
    }
}
