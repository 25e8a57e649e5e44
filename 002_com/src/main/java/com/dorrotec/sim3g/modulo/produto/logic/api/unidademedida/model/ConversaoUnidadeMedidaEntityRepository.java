/*
 * Stores and loads ConversaoUnidadeMedidaEntity through the ConversaoUnidadeMedida DAO, fetched
 * from DAOFactory on each call. Reads turn records into entities with
 * ConversaoUnidadeMedidaEntityFactory.createFrom; writes go the other way with
 * toConversaoUnidadeMedida. Checked DAO and validation failures surface as RepositoryException,
 * except in getByQueryBuilder, which throws IllegalStateException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ConversaoUnidadeMedidaEntityRepository implements IRepository<ConversaoUnidadeMedidaEntity> {

	@Override
	public void add(ConversaoUnidadeMedidaEntity entity) throws RepositoryException, LogicException {
		try{
    		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO)DAOFactory.getDao(ConversaoUnidadeMedida.class);
    	    
    		// A null entity is ignored: nothing is persisted and no exception is raised.
    		if(entity != null){
    			// Looking up by the entity's key first makes add an update when a row with that
    			// key exists and an insert when it does not.
    			ConversaoUnidadeMedida cum = (ConversaoUnidadeMedida)dao.findByPk(entity.pk);
    	    	if(cum == null){
    	    		cum = new ConversaoUnidadeMedida();
    	    	}
    	    	
    	    	entity.toConversaoUnidadeMedida(cum);
    	    	
    	    	dao.persist(cum);
    	    	
    	    	// Writing the persisted key back lets a later getId or remove on the same entity
    	    	// reach the stored row.
    	    	entity.pk = cum.getPK();
    		}
	    	
    	 }catch(DAOException e){
    		 throw new RepositoryException(e);
    	 }catch(ValidationException e){
    		 throw new RepositoryException(e);
    	 }
	}

	@Override
	public void remove(ConversaoUnidadeMedidaEntity entity) throws RepositoryException {
		 try{
			 IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO)DAOFactory.getDao(ConversaoUnidadeMedida.class);
	    	 dao.remove(dao.findByPk(entity.pk));
	     }catch(DAOException e){
	    	 throw new RepositoryException(e);
	     }
	}

	@Override
	public ConversaoUnidadeMedidaEntity getByPk(long idEntity) throws RepositoryException {		
		try{
			ConversaoUnidadeMedida conversaoUnidadeMedida = (ConversaoUnidadeMedida)DAOFactory.getDao(ConversaoUnidadeMedida.class).findByPk(idEntity);
			return new ConversaoUnidadeMedidaEntityFactory().createFrom(conversaoUnidadeMedida);
	     }catch(DAOException e){
	    	 throw new RepositoryException(e);
	     }
	}

	@Override
	public ConversaoUnidadeMedidaEntity get(Identity<ConversaoUnidadeMedidaEntity> idEntity)throws RepositoryException {
		// A null identity returns null without touching the DAO.
		return (idEntity==null ? null : getByPk(idEntity.longValue()));
	}
	
	public List<ConversaoUnidadeMedidaEntity> getByQueryBuilder(ConversaoUnidadeMedidaQueryBuilder query){
		List<ConversaoUnidadeMedidaEntity> entityList = new ArrayList<ConversaoUnidadeMedidaEntity>();
		try{
			// DAO failures are rethrown unchecked, so callers never mistake a failed query for
			// an empty result.
			List<ConversaoUnidadeMedida> list = DAOFactory.getDao(ConversaoUnidadeMedida.class).execute(query.getQueryObject());
			ConversaoUnidadeMedidaEntity entity;
			// Each row becomes one entity, in the order the DAO returned them; an empty result
			// gives an empty list.
			for(ConversaoUnidadeMedida obj : list){
				entity = new ConversaoUnidadeMedidaEntityFactory().createFrom(obj);
				entityList.add(entity);
			}
		}catch(DAOException ex){
			throw new IllegalStateException(ex);
		}
		return entityList;
	}
}
