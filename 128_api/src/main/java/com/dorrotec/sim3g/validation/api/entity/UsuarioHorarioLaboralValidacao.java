/*
 * Sets up validation of a UsuarioHorarioLaboral, registering a NotNullValidator on each of four
 * entries: the Long-boxed id, usuario, horarioLaboral and the Byte-boxed idnBloquearAcesso.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioHorarioLaboralValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioHorarioLaboral entity = (UsuarioHorarioLaboral) obj;
        this.get("idUsuarioHorarioLaboral").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioHorarioLaboral()));
        this.get("usuario").add(new NotNullValidator()).value(
            entity.getUsuario());
        this.get("horarioLaboral").add(new NotNullValidator()).value(
            entity.getHorarioLaboral());
        // The flag is wrapped with new Byte so the entry receives an object rather than a
        // primitive.
        this.get("idnBloquearAcesso").add(new NotNullValidator()).value(
            new Byte(entity.getIdnBloquearAcesso()));
    }
}
