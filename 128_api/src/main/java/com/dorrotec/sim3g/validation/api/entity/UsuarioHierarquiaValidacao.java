/*
 * Sets up validation of a UsuarioHierarquia: configure casts obj and registers not-null checks on
 * the id, the idnUsuarioResponsavel flag and the usuario and usuarioSuperior references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioHierarquiaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioHierarquia entity = (UsuarioHierarquia) obj;
        this.get("idUsuarioHierarquia").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioHierarquia()));
        this.get("idnUsuarioResponsavel").add(new NotNullValidator()).value(
            new Byte(entity.getIdnUsuarioResponsavel()));
        this.get("usuario").add(new NotNullValidator()).value(
            entity.getUsuario());
        // UsuarioSuperior is checked on its own entry, the same way as usuario, so each reference
        // is validated separately.
        this.get("usuarioSuperior").add(new NotNullValidator()).value(
            entity.getUsuarioSuperior());
    }
}
