/*
 * Registers the checks for a TipoEnvio entity: the id boxed in a Long under a not-null rule,
 * descricao limited to 80 characters and sglTipo to 10, with no non-empty checks.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoEnvio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoEnvioValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Other argument types throw ClassCastException.
        TipoEnvio entity = (TipoEnvio) instance;

        get("idTipoEnvio")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoEnvio()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .value(entity.getDescricao());

        get("sglTipo")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipo());

	}
}
