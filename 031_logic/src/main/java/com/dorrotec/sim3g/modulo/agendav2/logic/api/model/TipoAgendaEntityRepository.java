/*
 * Persists agenda types and queries them through the TipoAgenda DAO. add inserts when the entity's
 * pk is zero and otherwise updates the loaded row, then writes the resulting key back into the
 * entity. getSubItens runs a query from TipoAgendaQueryBuilder and converts each row with
 * TipoAgendaEntityFactory.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ITipoAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.TipoAgendaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositório de entidades do tipo TipoAgendaEntity
 */
public class TipoAgendaEntityRepository extends EntityRepository<TipoAgendaEntity> {

	public TipoAgendaEntityRepository() throws RepositoryException {
		super(TipoAgenda.class, new TipoAgendaEntityFactory());
	}

    /**
     * Grava ou altera o tipo de agenda 
     * @param e
     * @throws ValidationException
     * @throws WSException
     */
    @Override
	public void add(TipoAgendaEntity e) throws ValidationException, WSException {
    	TipoAgenda tp;
    	ITipoAgendaDAO dao = (ITipoAgendaDAO) DAOFactory.getDao(TipoAgenda.class);

    	// A zero pk means the entity was never saved, so a fresh object is created instead of
    	// loading one.
    	if (e.pk == 0l) {
    		// Insert
    		tp = new TipoAgenda();
    	} else {
    		// Update
    		tp = (TipoAgenda) dao.findByPk(e.pk);
    	}

    	tp.setDescricao(e.descricao);
    	tp.setImagem(e.imagem);
    	tp.setIdnAtivo(e.idnAtivo);
		tp.setSglTipoAgenda(e.sglTipoAgenda);
    	
    	dao.persist(tp);
    	// Storing the persisted key lets the caller use the same entity for later updates.
    	e.pk = tp.getPK();

    }
    
    /**
     * Obtém os tipos de agenda com base na consulta informada.
     * @param qb - consulta
     * @return List<TipoAgendaEntity>
     * @throws RepositoryException
     */
    public List<TipoAgendaEntity> getSubItens(TipoAgendaQueryBuilder qb) throws RepositoryException {
    	try {
            List<TipoAgenda> lista = DAOFactory.getDao(TipoAgenda.class).execute(qb.getQueryObject());
            // Results are converted one by one, so an empty query result gives an empty list
            // rather than null.
            List<TipoAgendaEntity> entityList = new ArrayList<TipoAgendaEntity>(0); 
			for (TipoAgenda ta : lista) {
				TipoAgendaEntity e = (TipoAgendaEntity) new TipoAgendaEntityFactory().createFrom(ta);
				entityList.add(e);
			}
			return entityList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
    }

}
