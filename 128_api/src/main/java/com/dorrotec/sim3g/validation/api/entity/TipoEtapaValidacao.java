/*
 * Registers the checks for a TipoEtapa entity: a not-null id, a descricao that must be non-empty
 * and at most 80 characters, and two flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoEtapa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * idnAtivo uses IdnValidator and idnExportadoERP uses only NotNullValidator; the getter results
 * are boxed in Byte objects before being passed to value.
 */
public class TipoEtapaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // An argument that is not a TipoEtapa throws ClassCastException.
        TipoEtapa entity = (TipoEtapa) instance;

        get("idTipoEtapa")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoEtapa()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("idnExportadoERP")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnExportadoERP()));

	}
}
