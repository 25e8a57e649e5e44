/*
 * Sets up validation of a UsuarioEmail: configure casts obj, then registers the id, email,
 * idnPadrao, usuario and observacao entries with their validators and values.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioEmailValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioEmail entity = (UsuarioEmail) obj;
        this.get("idUsuarioEmail").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioEmail()));
        // Email must be non-empty and within 80; no format check is attached here.
        this.get("email").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getEmail());
        this.get("idnPadrao").add(new NotNullValidator())
            .value(new Byte(entity.getIdnPadrao()));
        this.get("usuario").add(new NotNullValidator()).value(
            entity.getUsuario());
        // Observacao has no non-empty check and is capped at 4000.
        this.get("observacao").add(
            new LengthValidator().max(4000L)).value(entity.getObservacao());
    }
}
