/*
 * Sets up validation of a UsuarioGrupoUsuario: the id, boxed into a Long, and the grupoUsuario and
 * usuario references each get a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioGrupoUsuarioValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioGrupoUsuario entity = (UsuarioGrupoUsuario) obj;
        this.get("idUsuarioGrupoUsuario").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioGrupoUsuario()));
        // Both sides of the link get the same not-null check, passed unwrapped from their getters.
        this.get("grupoUsuario").add(new NotNullValidator()).value(
            entity.getGrupoUsuario());
        this.get("usuario").add(new NotNullValidator()).value(
            entity.getUsuario());
    }
}
