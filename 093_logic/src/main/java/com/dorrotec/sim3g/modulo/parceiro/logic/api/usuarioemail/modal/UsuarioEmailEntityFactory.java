/*
 * Converts a persistent UsuarioEmail into a UsuarioEmailEntity by copying its key, e-mail, note
 * and default flag.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioemail.modal;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

public class UsuarioEmailEntityFactory implements IFactory<UsuarioEmail> {

    @Override
    public UsuarioEmailEntity createFrom(final UsuarioEmail usuarioEmail) {
        UsuarioEmailEntity entity;
        // A null source yields a null entity instead of an exception.
        if (usuarioEmail == null) {
            entity = null;
        } else {
            if (usuarioEmail.getUsuario() != null) {
                Identity.createFrom(usuarioEmail.getUsuario().getPK());
            }

            // getIdnPadrao supplies the byte stored as the entity's padrao flag.
            entity = new UsuarioEmailEntity(usuarioEmail.getPK(), usuarioEmail.getEmail(), usuarioEmail.getObservacao(),
                    usuarioEmail.getIdnPadrao());
        }
        return entity;
    }
}
