/*
 * Sets up validation of a UsuarioLocal, registering not-null checks on its id, boxed into a Long,
 * and on the local and usuario references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioLocalValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        // The cast throws ClassCastException if obj is not a UsuarioLocal.
        UsuarioLocal entity = (UsuarioLocal) obj;
        this.get("idUsuarioLocal").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioLocal()));
        this.get("local").add(new NotNullValidator()).value(
            entity.getLocal());
        this.get("usuario").add(new NotNullValidator()).value(
            entity.getUsuario());
    }
}
