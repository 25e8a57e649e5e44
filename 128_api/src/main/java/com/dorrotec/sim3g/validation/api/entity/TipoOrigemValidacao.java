/*
 * Defines the field checks for a TipoOrigem: a non-null id, a non-empty descricao capped at 80, an
 * IdnValidator on idnAtivo, and a plain null check on idnPadrao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Applies the same rules, field for field, as TipoPavimentacaoValidacao, apart from the entity and
 * id names.
 */
public class TipoOrigemValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        TipoOrigem entity = (TipoOrigem) pojo;

        get("idTipoOrigem").add(new NotNullValidator()).value(new Long(entity.getIdTipoOrigem()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
    }
}
