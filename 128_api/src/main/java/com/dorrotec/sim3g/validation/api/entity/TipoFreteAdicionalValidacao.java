/*
 * Registers the checks for a TipoFreteAdicional entity: a not-null id boxed in a Long and three
 * text properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * descricao must be non-empty and at most 80 characters, while sglTipoFreteAdicional (10) and
 * codigo (20) only have maximum lengths and get no non-empty check.
 */
public class TipoFreteAdicionalValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Other argument types throw ClassCastException before any property is registered.
        TipoFreteAdicional entity = (TipoFreteAdicional) instance;

        get("idTipoFreteAdicional")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoFreteAdicional()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("sglTipoFreteAdicional")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoFreteAdicional());

        get("codigo")
            .add(new LengthValidator().max(20))
            .value(entity.getCodigo());
        
	}
}
