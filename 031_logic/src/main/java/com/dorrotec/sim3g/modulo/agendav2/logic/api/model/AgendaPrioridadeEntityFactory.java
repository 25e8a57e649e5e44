/*
 * Converts stored AgendaPrioridade records into AgendaPrioridadeEntity objects, and also builds
 * entities from an identity alone or with no data; AgendaPrioridadeEntityRepository hands this
 * factory to its superclass constructor.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;

public class AgendaPrioridadeEntityFactory implements IFactory<AgendaPrioridade> {
    @Override
    public IEntity<?> createFrom(final AgendaPrioridade agendaPrioridade) {
        // A null record gives a null result instead of an entity, so callers of createFrom must
        // check for null.
        return ( agendaPrioridade == null )? null
                : new AgendaPrioridadeEntity(
                        agendaPrioridade.getIdAgendaPrioridade(),
                        agendaPrioridade.getDescricao(),
                        agendaPrioridade.getIdnAtivo()
                        );
    }

    public AgendaPrioridadeEntity create(final Identity<AgendaPrioridadeEntity> id) {
        // Only the key is known here, so the description is the empty string and idnAtivo is 0.
        return new AgendaPrioridadeEntity( id.longValue(), "", (byte) 0x00 );
    }

    public AgendaPrioridadeEntity createNew() {
        return new AgendaPrioridadeEntity();
    }

}
