/*
 * Registers the checks for a TipoFeriado entity: the id boxed in a Long under a not-null rule,
 * idnAtivo boxed in a Byte under IdnValidator, and descricao, which must be non-empty and at most
 * 80 characters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoFeriado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoFeriadoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Any argument that is not a TipoFeriado throws ClassCastException.
        TipoFeriado entity = (TipoFeriado) instance;

        get("idTipoFeriado")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoFeriado()));

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());
	}
}
