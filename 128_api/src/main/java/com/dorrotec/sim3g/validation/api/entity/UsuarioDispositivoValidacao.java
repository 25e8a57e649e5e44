/*
 * Sets up validation of a UsuarioDispositivo: configure casts obj and registers not-null checks on
 * the id, the licencaUsuario and dispositivo references and two byte flags, plus a length cap on
 * observacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioDispositivo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioDispositivoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioDispositivo entity = (UsuarioDispositivo) obj;
        this.get("idUsuarioDispositivo").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioDispositivo()));
        // The related objects are passed without wrapping, so a null from the getter reaches
        // NotNullValidator as null.
        this.get("licencaUsuario").add(new NotNullValidator()).value(
            entity.getLicencaUsuario());
        this.get("dispositivo").add(new NotNullValidator()).value(
            entity.getDispositivo());
        this.get("idnPrincipal").add(new NotNullValidator())
            .value(new Byte(entity.getIdnPrincipal()));
        this.get("idnPermitirAcesso").add(new NotNullValidator()).value(
            new Byte(entity.getIdnPermitirAcesso()));
        // Observacao may reach 4000 by its cap and has no non-empty check.
        this.get("observacao").add(
            new LengthValidator().max(4000L)).value(entity.getObservacao());
    }
}
