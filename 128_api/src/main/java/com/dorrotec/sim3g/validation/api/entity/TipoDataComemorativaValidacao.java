/*
 * Registers the checks for a TipoDataComemorativa entity: the id under a not-null rule, descricao
 * non-empty and at most 80 characters, and two flags wrapped in Byte objects.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * idnPadrao is checked only for null, whereas idnAtivo goes through IdnValidator; both receive the
 * getter result boxed with new Byte.
 */
public class TipoDataComemorativaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Any other argument type fails here with ClassCastException.
        TipoDataComemorativa entity = (TipoDataComemorativa) instance;

        get("idTipoDataComemorativa")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoDataComemorativa()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("idnPadrao")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnPadrao()));

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
	}
}
