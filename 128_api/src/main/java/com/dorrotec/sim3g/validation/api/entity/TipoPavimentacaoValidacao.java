/*
 * Defines the field checks for a TipoPavimentacao: a non-null id, a non-empty descricao capped at
 * 80, an IdnValidator on idnAtivo, and a non-null check on idnPadrao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Applies the same rules as TipoOrigemValidacao. A change to one set of rules is not picked up by
 * the other.
 */
public class TipoPavimentacaoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        TipoPavimentacao entity = (TipoPavimentacao) pojo;

        get("idTipoPavimentacao").add(new NotNullValidator()).value(new Long(entity.getIdTipoPavimentacao()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
    }
}
