/*
 * Defines the field checks for a TipoOportunidadeEtapa. It requires non-null values for the id,
 * the tipoOportunidade and etapa references, ordem and idnExportadoERP, and caps cor at max(80).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * No IdnValidator is used here, so idnExportadoERP is checked only for null.
 */
public class TipoOportunidadeEtapaValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        TipoOportunidadeEtapa entity = (TipoOportunidadeEtapa) pojo;

        get("idTipoOportunidadeEtapa").add(new NotNullValidator()).value(new Long(entity.getIdTipoOportunidadeEtapa()));
        get("tipoOportunidade").add(new NotNullValidator()).value(entity.getTipoOportunidade());
        get("etapa").add(new NotNullValidator()).value(entity.getEtapa());
        get("ordem").add(new NotNullValidator()).value(new Long(entity.getOrdem()));
        get("cor").add(new LengthValidator().max(80)). value(entity.getCor());
        get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
    }
}
