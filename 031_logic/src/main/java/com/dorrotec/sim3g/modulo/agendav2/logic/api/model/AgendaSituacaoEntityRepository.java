/*
 * Saves an AgendaSituacaoEntity by copying its description and its two flags onto an
 * AgendaSituacao record through the DAO, then writes the record's key back into the entity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class AgendaSituacaoEntityRepository extends EntityRepository<AgendaSituacaoEntity>{
    
    public AgendaSituacaoEntityRepository() throws RepositoryException {
        super(AgendaSituacao.class, new AgendaSituacaoEntityFactory());
    }
    
    @Override
    public void add(AgendaSituacaoEntity entity) throws ValidationException, WSException {
        IAgendaSituacaoDAO dao = DAOFactory.getDao(AgendaSituacao.class);
        AgendaSituacao agendaSituacao;
        // A pk of 0 creates a new record; any other pk loads the stored record with that key so
        // its fields can be replaced.
        if(entity.getPk() == 0L){
            agendaSituacao = new AgendaSituacao();
        }
        else{
            agendaSituacao = dao.findByPk(entity.pk);
        }
        agendaSituacao.setDescricao(entity.descricao);
        agendaSituacao.setIdnAtivo(entity.idnAtivo);
        agendaSituacao.setIdnPadrao(entity.idnPadrao);
        dao.persist(agendaSituacao);
        // The key is copied back so the caller sees the key of a new entity, and a repeated add
        // uses the findByPk branch.
        entity.pk = agendaSituacao.getPK();
    }
}
