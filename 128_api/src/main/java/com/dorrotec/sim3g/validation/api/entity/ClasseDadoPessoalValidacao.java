/*
 * Sets the rules for a ClasseDadoPessoal. The id gets NotNullValidator, and descricao (max 80) and
 * sglClasseDadoPessoal (max 20) each pair a length maximum with NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ClasseDadoPessoal}.
 */
public class ClasseDadoPessoalValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // The cast ties this validator to ClasseDadoPessoal, so passing another entity type throws
        // ClassCastException.
        ClasseDadoPessoal entity = (ClasseDadoPessoal) object;

        //Validação de todos atributos
        get("idClasseDadoPessoal").add(new NotNullValidator()).value(entity.getIdClasseDadoPessoal());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("sglClasseDadoPessoal").add(new LengthValidator().max(20)).add(new NotEmptyStringValidator()).value(entity.getSglClasseDadoPessoal());
    }
}
