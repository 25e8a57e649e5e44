/*
 * Saves reminder-time entities and reads them back as transfer objects, using the TempoLembrete
 * DAO obtained from DAOFactory. add creates a new row or loads the existing one by key, copies the
 * entity's fields onto it, persists it and writes the resulting key back into the entity.
 * buscaTempoLembretes runs a query prepared by the caller and maps each returned row to an
 * AgendaTempoLembreteTO.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ITempoLembreteDAO;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaTempoLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaTempoLembreteQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AgendaTempoLembreteEntityRepository extends EntityRepository<AgendaTempoLembreteEntity> {


    public AgendaTempoLembreteEntityRepository() throws RepositoryException {
        // Binds this repository to the TempoLembrete persistence class and to the factory that
        // turns its rows into entities.
        super(TempoLembrete.class, new AgendaTempoLembreteEntityFactory());
    }


    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorrotec.model.impl.EntityRepository#add(com.dorrotec.model
     * .api.IEntity)
     */

    public void add(AgendaTempoLembreteEntity entity) throws ValidationException,
    WSException {
        ITempoLembreteDAO dAO = (ITempoLembreteDAO) DAOFactory
                .getDao(TempoLembrete.class);

        TempoLembrete ex = null;

        // A key of 0 marks an entity that was never saved, so a fresh row is built. Any other key
        // reloads the stored row so that persist updates it.
        if (entity.getPk() == 0) {
            ex = new TempoLembrete();
        } else {
            ex = (TempoLembrete) dAO.findByPk(entity.pk);
        }

        ex.setDescricao(entity.descricao);
        ex.setTempo(entity.tempo);
        ex.setIdnAtivo(entity.idnAtivo);
        ex.setIdnPadrao(entity.idnPadrao);
        dAO.persist(ex);
        // Copied back after persist so a new entity carries its stored key: a pk of 0 becomes the
        // key held by the persisted row.
        entity.pk = ex.getPK();
    }


    public List<AgendaTempoLembreteTO> buscaTempoLembretes(AgendaTempoLembreteQueryBuilder query) throws WSException{
        List<AgendaTempoLembreteTO> toList = new ArrayList<AgendaTempoLembreteTO>(0);
        try {
            List<TempoLembrete> tempoLembrete = DAOFactory.getDao(TempoLembrete.class).execute(query.getQueryObject());

            for (TempoLembrete tl : tempoLembrete){
                AgendaTempoLembreteTO to = new AgendaTempoLembreteTO(null, tl.getIdTempoLembrete(), tl.getDescricao(), tl.getTempo(),tl.getIdnPadrao(),tl.getIdnAtivo(),null);
                toList.add(to);
            }

        } catch (DAOException e) {
            // DAO failures reach callers as RepositoryException.
            throw new RepositoryException(e);
        }
        return toList;
    }
}
