/*
 * Registers the checks for a TipoContato entity through the inherited get, add and value chain: a
 * not-null id, a description, a short code and an active flag.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * descricao must be non-empty and at most 80 characters, and sglTipoContato at most 10. idnAtivo
 * is wrapped in a Byte and checked by IdnValidator.
 */
public class TipoContatoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        TipoContato entity = (TipoContato) instance;
        
        get("idTipoContato")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoContato()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("sglTipoContato")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoContato());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
	}
}
