/*
 * Sets up validation of a UsuarioCultura with one entry, its id boxed into a Long and given a
 * NotNullValidator; no other field is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioCulturaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioCultura entity = (UsuarioCultura) obj;
        this.get("idUsuarioCultura").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioCultura()));
    }
}
