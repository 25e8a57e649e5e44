/*
 * Registers the checks for a TipoCobranca entity. configure casts the given object, then for each
 * property calls get with its name, attaches validators with add and supplies the current value
 * with value. The id and the flag fields are wrapped in Long and Byte objects before being handed
 * over.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Only descricao gets both a maximum length (80) and a non-empty check. sglTipoCobranca (10) and
 * codigo (20) get a length limit alone, and the remaining flags get NotNullValidator except
 * idnAtivo, which uses IdnValidator.
 */
public class TipoCobrancaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // An argument that is not a TipoCobranca throws ClassCastException here, before any
        // property is registered.
        TipoCobranca entity = (TipoCobranca) instance;

        get("idTipoCobranca")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoCobranca()));

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("idnDispPrimeiroPedido")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnDispPrimeiroPedido()));

        get("idnReembolsavel")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnReembolsavel()));

        get("IdnValidaValorLimite")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnValidaValorLimite()));

        get("sglTipoCobranca")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoCobranca());
        
        get("codigo")
            .add(new LengthValidator().max(20))
            .value(entity.getCodigo());

        get("idnPermiteAlterarReembolso")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnPermiteAlterarReembolso()));

        get("idnPadrao")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnPadrao()));
	}
}
