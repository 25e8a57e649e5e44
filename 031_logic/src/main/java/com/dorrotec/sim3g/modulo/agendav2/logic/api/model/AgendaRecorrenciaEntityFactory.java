/*
 * Builds AgendaRecorrenciaEntity objects from stored AgendaRecorrencia records, from a bare
 * identity, or with no data; AgendaRecorrenciaEntityRepository passes it to its superclass.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;

/**
 * Fabrica de entity de Agenda Recorrencia.
 */
public class AgendaRecorrenciaEntityFactory implements
        IFactory<AgendaRecorrencia> {

    @Override
    public IEntity<?> createFrom(AgendaRecorrencia ad) {
        AgendaRecorrenciaEntity entity = null;

        if( ad != null ){
            // The linked agenda goes through Identity.createFrom, so the entity holds an
            // Identity<AgendaEntity> rather than the Agenda record.
            Identity<AgendaEntity> agenda = Identity.createFrom(ad.getAgenda());

            // The weekday list is passed as null, so entities built here have no weekdays;
            // buscaRecorrencia in the repository loads weekdays separately into the transfer
            // object.
            entity = new AgendaRecorrenciaEntity(
                    ad.getPK(),
                    agenda, 
                    ad.getModoRepeticao(),
                    ad.getRepeteCada(),
                    ad.getDataTermina(),
                    ad.getQuantidadeTermino(),
                    ad.getDiaMes(),
                    ad.getSemanaMes(),
                    null
                    );
        }

        // Stays null when ad is null.
        return entity;
    }

    public AgendaRecorrenciaEntity createNew() {
        return new AgendaRecorrenciaEntity();
    }

    public AgendaRecorrenciaEntity create(final Identity<AgendaRecorrenciaEntity> idEntity) {
        // Only pk is set; the one-argument constructor gives every other field null or 0.
        return new AgendaRecorrenciaEntity(idEntity.longValue());
    }
}
