/*
 * Checks a CondicaoPagtoParcela by giving NotNullValidator to idCondicaoPagtoParcela, the one rule
 * declared.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link CondicaoPagtoParcela}.
 */
public class CondicaoPagtoParcelaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Another type throws ClassCastException; null fails at the getter call.
        CondicaoPagtoParcela entity = (CondicaoPagtoParcela) object;

        //Validação de todos atributos
        get("idCondicaoPagtoParcela").add(new NotNullValidator()).value(entity.getIdCondicaoPagtoParcela());
    }
}
