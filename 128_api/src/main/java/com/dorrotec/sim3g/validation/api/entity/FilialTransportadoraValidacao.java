/*
 * Registers null checks for a FilialTransportadora: its id, wrapped in a new Long, and the
 * localFilial object as returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FilialTransportadora;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade FilialTransportadora
 *
 */
public class FilialTransportadoraValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // A target of any other type makes this cast throw ClassCastException.
        FilialTransportadora filialtransportadora = (FilialTransportadora)target;

        get ("idFilialTransportadora")
        .add (new NotNullValidator())
        .value (new Long (filialtransportadora.getIdFilialTransportadora()));


        // localFilial is passed unwrapped, so its null check sees the getter's result directly.
        get ("localFilial")
        .add (new NotNullValidator())
        .value (filialtransportadora.getLocalFilial());

    }

}
