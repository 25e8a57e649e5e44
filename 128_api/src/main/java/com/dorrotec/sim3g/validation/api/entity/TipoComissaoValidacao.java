/*
 * Registers the checks for a TipoComissao entity: the id is wrapped in a Long under a not-null
 * rule, and the three text properties each get only a maximum length.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoComissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * descricao is limited to 80 characters, and sglTipoComissao and sglTipoOperacao to 10; none of
 * them carries a non-empty check.
 */
public class TipoComissaoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        TipoComissao entity = (TipoComissao) instance;

        get("idTipoComissao")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoComissao()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .value(entity.getDescricao());

        get("sglTipoComissao")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoComissao());

        get("sglTipoOperacao")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoOperacao());
	}
}
