/*
 * Converts stored TempoLembrete rows into AgendaTempoLembreteEntity objects for the repository
 * framework. createFrom copies all five columns. create fills only the key. createNew leaves every
 * field at its Java default. A null row maps to a null entity rather than an exception.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;

public class AgendaTempoLembreteEntityFactory implements IFactory<TempoLembrete>{

    @Override
    public IEntity<?> createFrom(TempoLembrete entity) {
        if (entity == null) {
            return null;
        }
        return new AgendaTempoLembreteEntity(entity.getIdTempoLembrete(), entity.getDescricao(),
                entity.getTempo(), entity.getIdnAtivo(), entity.getIdnPadrao());
    }

    public AgendaTempoLembreteEntity create(Identity<AgendaTempoLembreteEntity> id) {
        AgendaTempoLembreteEntity entity = new AgendaTempoLembreteEntity(id.longValue(), "", 0, (byte)0, (byte)0);
        return entity;
    }

    public AgendaTempoLembreteEntity createNew() {
        return new AgendaTempoLembreteEntity();
    }


}
