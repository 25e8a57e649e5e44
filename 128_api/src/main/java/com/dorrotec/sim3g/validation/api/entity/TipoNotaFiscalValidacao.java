/*
 * Defines the field checks for a TipoNotaFiscal. idTipoNotaFiscal gets a NotNullValidator and
 * idnAtivo gets an IdnValidator. descricao gets a max(80) length cap plus a
 * NotEmptyStringValidator, while sglTipoNotaFiscal gets only a max(10) length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoNotaFiscalValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // A pojo of another type throws ClassCastException here. A null pojo passes the cast and
        // then throws NullPointerException at the first getter.
        TipoNotaFiscal entity = (TipoNotaFiscal) pojo;

        get("idTipoNotaFiscal").add(new NotNullValidator()).value(new Long(entity.getIdTipoNotaFiscal()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("sglTipoNotaFiscal").add(new LengthValidator().max(10)). value(entity.getSglTipoNotaFiscal());
    }
}
