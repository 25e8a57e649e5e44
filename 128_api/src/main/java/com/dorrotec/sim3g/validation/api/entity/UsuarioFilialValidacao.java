/*
 * Sets up validation of a UsuarioFilial with not-null checks on its id, boxed into a Long, and on
 * the usuario reference as its getter returns it.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioFilialValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioFilial entity = (UsuarioFilial) obj;
        this.get("idUsuarioFilial").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioFilial()));
        this.get("usuario").add(new NotNullValidator()).value(
            entity.getUsuario());
    }
}
