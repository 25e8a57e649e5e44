/*
 * Wraps a GrupoUsuario database record as an entity; the no-argument constructor starts from a new
 * empty GrupoUsuario, and getDescricao reads directly from the wrapped record.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuario.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;

/**
 * Representa um grupoUsuario.
 *
 */
public class GrupoUsuarioEntity extends AEntity<GrupoUsuario> {

    public GrupoUsuarioEntity(GrupoUsuario dbEntity) {
        super(dbEntity);
    }

    public GrupoUsuarioEntity(){
        super(new GrupoUsuario());
    }

    public String getDescricao() {
        return dbEntity.getDescricao();
    }
}
