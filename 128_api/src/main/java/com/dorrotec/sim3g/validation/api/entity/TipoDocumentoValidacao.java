/*
 * Registers the checks for a TipoDocumento entity through the get, add and value chain inherited
 * from EntityValidatorTemplate: a not-null id, an active flag and four text properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoDocumento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * descricao is the only text property with a non-empty check, and it allows at most 80 characters.
 * observacao and observacaoObtencao allow up to 4000 characters and sglTipoDocumento up to 10, all
 * without a non-empty check.
 */
public class TipoDocumentoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Throws ClassCastException for an argument that is not a TipoDocumento.
        TipoDocumento entity = (TipoDocumento) instance;
        
        get("idTipoDocumento")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoDocumento()));

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("observacao")
            .add(new LengthValidator().max(4000))
            .value(entity.getObservacao());

        get("observacaoObtencao")
            .add(new LengthValidator().max(4000))
            .value(entity.getObservacaoObtencao());

        get("sglTipoDocumento")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoDocumento());

	}
}
