/*
 * Registers the checks for a TipoEstoque entity: a not-null id, a non-empty descricao of at most
 * 80 characters, a sglTipoEstoque of at most 10, and two flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * idnAtivo goes through IdnValidator, while idnDisponivelParaPedido is only checked for null; both
 * are boxed in a Byte before value is called.
 */
public class TipoEstoqueValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Throws ClassCastException for any other type.
        TipoEstoque entity = (TipoEstoque) instance;

        get("idTipoEstoque")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoEstoque()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("sglTipoEstoque")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoEstoque());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("idnDisponivelParaPedido")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnDisponivelParaPedido()));

	}
}
