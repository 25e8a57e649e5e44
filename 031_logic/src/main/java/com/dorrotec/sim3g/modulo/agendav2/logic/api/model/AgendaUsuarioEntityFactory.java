/*
 * Maps AgendaUsuario rows for the repository framework. createFrom returns a new default-valued
 * AgendaUsuarioEntity for any non-null row and null for a null row. create and createNew both
 * return a new default-constructed AgendaLembreteEntity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;

public class AgendaUsuarioEntityFactory implements IFactory<AgendaUsuario>{

    @Override
    public IEntity<?> createFrom(AgendaUsuario entity) {
        if (entity == null) {
            return null;
        }
        return new AgendaUsuarioEntity();
    }

    public AgendaLembreteEntity create(Identity<AgendaLembreteEntity> id) {
        AgendaLembreteEntity entity = new AgendaLembreteEntity();
        return entity;
    }

    public AgendaLembreteEntity createNew() {
        return new AgendaLembreteEntity();
    }

}
