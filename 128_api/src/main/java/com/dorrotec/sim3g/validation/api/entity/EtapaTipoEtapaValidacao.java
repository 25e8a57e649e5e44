/*
 * Registers null checks on all five attributes of an EtapaTipoEtapa. The id, ordem and
 * idnExportadoERP values are wrapped in new Long or new Byte objects, while etapa and tipoEtapa
 * are passed as returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade EtapaTipoEtapa
 *
 */
public class EtapaTipoEtapaValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The target must be an EtapaTipoEtapa, or this cast throws ClassCastException.
        EtapaTipoEtapa etapatipoetapa = (EtapaTipoEtapa)target;

        get ("idEtapaTipoEtapa")
        .add (new NotNullValidator())
        .value (new Long (etapatipoetapa.getIdEtapaTipoEtapa()));


        get ("etapa")
        .add (new NotNullValidator())
        .value (etapatipoetapa.getEtapa());


        get ("tipoEtapa")
        .add (new NotNullValidator())
        .value (etapatipoetapa.getTipoEtapa());


        get ("ordem")
        .add (new NotNullValidator())
        .value (new Long (etapatipoetapa.getOrdem()));


        // This flag gets a null check rather than the IdnValidator that other classes in the
        // package use for idnAtivo.
        get ("idnExportadoERP")
        .add (new NotNullValidator())
        .value (new Byte (etapatipoetapa.getIdnExportadoERP()));

    }

}
