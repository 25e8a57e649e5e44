/*
 * Defines the field checks for a TipoOportunidade. The id must be non-null, and descricao must be
 * non-empty and at most 80. idnAtivo goes through IdnValidator, sglTipoOportunidade is capped at
 * 10, and idnExportadoERP is checked only for null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoOportunidadeValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // A null pojo gets through this cast and then fails at getIdTipoOportunidade with a
        // NullPointerException.
        TipoOportunidade entity = (TipoOportunidade) pojo;

        get("idTipoOportunidade").add(new NotNullValidator()).value(new Long(entity.getIdTipoOportunidade()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("sglTipoOportunidade").add(new LengthValidator().max(10)).value(entity.getSglTipoOportunidade());
        get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
    }
}
