/*
 * Saves an AgendaPrioridadeEntity by copying its description and idnAtivo onto an AgendaPrioridade
 * record through the DAO, then writes the record's key back into the entity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaPrioridadeDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class AgendaPrioridadeEntityRepository extends EntityRepository<AgendaPrioridadeEntity>{

    public AgendaPrioridadeEntityRepository() throws RepositoryException {
        super(AgendaPrioridade.class, new AgendaPrioridadeEntityFactory());        
    }

    @Override
    public void add(AgendaPrioridadeEntity entity) throws ValidationException, WSException {
        IAgendaPrioridadeDAO dao = DAOFactory.getDao(AgendaPrioridade.class);
        AgendaPrioridade agendaPrioridade;
        // A pk of 0 marks an entity that was never stored, so a new record is built; any other pk
        // loads the existing record by that key, and its fields are overwritten.
        if(entity.getPk() == 0L){
            agendaPrioridade = new AgendaPrioridade();
        }
        else{
            agendaPrioridade = dao.findByPk(entity.pk);
        }
        agendaPrioridade.setDescricao(entity.descricao);
        agendaPrioridade.setIdnAtivo(entity.idnAtivo);
        dao.persist(agendaPrioridade);
        // Copying the key back lets the caller read the key of a newly added entity; a later add
        // of the same entity then takes the findByPk branch.
        entity.pk = agendaPrioridade.getPK();
    }

}
