/*
 * Declares the rules for a Cidade: after the cast, each property is named, given its validators
 * and fed the entity's value. Only descricao also needs NotEmptyStringValidator, with a maximum of
 * 80. codigo, ddd and naturalidade carry just maximums of 20, 3 and 80. idnAtivo goes through
 * IdnValidator, and the id and unidadeFederativa get NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link Cidade}.
 */
public class CidadeValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Casting fails with ClassCastException for any other type.
        Cidade entity = (Cidade) object;

        //Validação de todos atributos
        get("idCidade").add(new NotNullValidator()).value(entity.getIdCidade());
        get("idnAtivo").add(new IdnValidator()).value(entity.getIdnAtivo());
        get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("ddd").add(new LengthValidator().max(3)).value(entity.getDdd());
        get("naturalidade").add(new LengthValidator().max(80)).value(entity.getNaturalidade());
        get("unidadeFederativa").add(new NotNullValidator()).value(entity.getUnidadeFederativa());
    }
}
