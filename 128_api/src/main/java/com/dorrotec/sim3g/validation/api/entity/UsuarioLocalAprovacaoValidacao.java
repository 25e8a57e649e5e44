/*
 * Sets up validation of a UsuarioLocalAprovacao: configure casts obj and gives a NotNullValidator
 * to four entries, the Long-boxed id, the Byte-boxed idnAprovado and the local and usuario
 * references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioLocalAprovacaoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioLocalAprovacao entity = (UsuarioLocalAprovacao) obj;
        this.get("idUsuarioLocalAprovacao").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioLocalAprovacao()));
        this.get("idnAprovado").add(new NotNullValidator())
            .value(new Byte(entity.getIdnAprovado()));
        // Local and usuario are handed over as their getters return them, without wrapping.
        this.get("local").add(new NotNullValidator()).value(
            entity.getLocal());
        this.get("usuario").add(new NotNullValidator()).value(
            entity.getUsuario());
    }
}
