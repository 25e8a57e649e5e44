/*
 * Checks a CondicaoPagtoIndexador by giving NotNullValidator to its id and to the
 * condicaoPagamento and indexador references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoIndexador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link CondicaoPagtoIndexador}.
 */
public class CondicaoPagtoIndexadorValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Other types fail this cast with ClassCastException.
        CondicaoPagtoIndexador entity = (CondicaoPagtoIndexador) object;

        //Validação de todos atributos
        get("idCondicaoPagtoIndexador").add(new NotNullValidator()).value(entity.getIdCondicaoPagtoIndexador());
        get("condicaoPagamento").add(new NotNullValidator()).value(entity.getCondicaoPagamento());
        get("indexador").add(new NotNullValidator()).value(entity.getIndexador());
    }
}
