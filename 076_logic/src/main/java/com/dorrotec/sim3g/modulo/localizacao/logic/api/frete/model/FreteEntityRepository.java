/*
 * Reads freight rows through DAOFactory and converts them with FreteEntityFactory. DAOException is
 * rethrown as RepositoryException, so callers deal with a single exception type.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.FreteQueryBuilder;

import java.util.List;

public class FreteEntityRepository implements IRepository<FreteEntity>{

	@Override
	public void add(FreteEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(FreteEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public FreteEntity getByPk(long pk) throws RepositoryException {
		try {
			
			// The cast goes through Object because findByPk's declared return type is not directly
			// castable to Frete.
			Frete frete = (Frete) (Object) DAOFactory.getDao(Frete.class).findByPk(pk);
			return new FreteEntityFactory().createFrom(frete);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public FreteEntity get(Identity<FreteEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue()); 
	}
	
	public FreteEntity getEntity(FreteQueryBuilder query) throws RepositoryException{
		try{
			List<Frete> fretes =  DAOFactory.getDao(Frete.class).execute(query.getQueryObject());
			// Only the first row of the query result is used, so when several freights match, the
			// query's ordering decides which one is returned. A null or empty result gives null.
			return fretes != null && fretes.size() > 0 ? new FreteEntityFactory().createFrom(fretes.get(0)) : null;
		}
		catch(DAOException e){
			throw new RepositoryException(e);
		}
	}

}
