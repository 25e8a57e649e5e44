/*
 * Registers attribute checks for an Etapa, calling get, add and value in turn for each key. The id
 * and ordem are wrapped in new Long objects and the two flags in new Byte objects, while the text
 * fields descricao and sglEtapa carry length caps.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade Etapa
 *
 */
public class EtapaValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The target must be an Etapa; a null target passes the cast and fails at the first
        // getter.
        Etapa etapa = (Etapa)target;

        get ("idEtapa")
        .add (new NotNullValidator())
        .value (new Long (etapa.getIdEtapa()));


        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (etapa.getDescricao());


        // idnAtivo is checked by IdnValidator, while idnExportadoERP at the end gets only a
        // NotNullValidator, so the two flags are validated differently.
        get ("idnAtivo")
        .add (new IdnValidator())
        .value (new Byte (etapa.getIdnAtivo()));


        get ("ordem")
        .add (new NotNullValidator())
        .value (new Long (etapa.getOrdem()));


        // sglEtapa is capped at 10 characters and has no non-empty check, unlike descricao.
        get ("sglEtapa")
        .add (new LengthValidator() .max (10))
        .value (etapa.getSglEtapa());


        get ("idnExportadoERP")
        .add (new NotNullValidator())
        .value (new Byte (etapa.getIdnExportadoERP()));

    }

}
