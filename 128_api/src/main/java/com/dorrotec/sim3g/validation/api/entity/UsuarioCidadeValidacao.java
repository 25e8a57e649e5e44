/*
 * Sets up validation of a UsuarioCidade with a single rule: its id, boxed into a Long, is
 * registered with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioCidadeValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioCidade entity = (UsuarioCidade) obj;
        this.get("idUsuarioCidade").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioCidade()));
    }
}
