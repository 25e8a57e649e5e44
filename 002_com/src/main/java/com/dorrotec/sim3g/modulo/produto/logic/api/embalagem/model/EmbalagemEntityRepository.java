/*
 * Read-only packaging repository: add and remove always throw. Lookups go through the Embalagem
 * DAO from DAOFactory, and any DAOException is rethrown wrapped in a RepositoryException. Lookups
 * by pk or Identity build the entity with EmbalagemEntityFactory. Query-based lookups run the
 * EmbalagemQueryBuilder's query object, and single-result methods keep only the first row. ComboTO
 * results pair the primary key with a label.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IEmbalagemDAO;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.query.EmbalagemQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class EmbalagemEntityRepository implements IRepository<EmbalagemEntity>{
	
	@Override
	public void add(EmbalagemEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException ("Não implementado.");
	}

	@Override
	public void remove(EmbalagemEntity entity) throws RepositoryException {
		throw new RepositoryException ("Não implementado.");		
	}
	
	@Override
	public EmbalagemEntity getByPk(long pk) throws RepositoryException {
		try{
			Embalagem embalagem = (Embalagem) DAOFactory.getDao(Embalagem.class).findByPk(pk);
			EmbalagemEntityFactory factory = new EmbalagemEntityFactory();
			return  factory.create(embalagem);
		} catch(DAOException e){
			throw new RepositoryException(e);
		}	
	}

	@Override
	public EmbalagemEntity get(Identity<EmbalagemEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the database.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	public ComboTO getComboTO(Identity<EmbalagemEntity> embalagem) throws RepositoryException {
		try{
			// An identity that is null or still new returns null with no lookup; a pk with no
			// record also returns null.
			if (embalagem != null && !embalagem.isNew()) {
				Embalagem e = (Embalagem) DAOFactory.getDao(Embalagem.class).findByPk(embalagem.longValue());
				if (e != null) {
					return new ComboTO(e.getPK(), e.getDescricao());
				}
			}		
			return null;
		} catch (DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	public ComboTO getComboTO(EmbalagemQueryBuilder query) throws RepositoryException {
		try{
			IEmbalagemDAO dao = (IEmbalagemDAO) DAOFactory.getDao(Embalagem.class);
			List<Embalagem> list = dao.execute(query.getQueryObject());
			// Uses only the first matching row and labels it with the description; if no rows
			// match, it returns null.
			return (list != null && list.size() > 0) ? new ComboTO(list.get(0).getPK(), list.get(0).getDescricao()) : null;
		} catch (DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getComboTOList(EmbalagemQueryBuilder query) throws RepositoryException{
		try{
			// Starts empty, so a null query or no matches gives an empty list instead of null.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			if (query != null) {
				List<Embalagem> embalagemList = DAOFactory.getDao(Embalagem.class).execute(query.getQueryObject());
				if (embalagemList != null && embalagemList.size() > 0){
					for (Embalagem embalagem : embalagemList) {
						// These list entries are labelled with the abbreviation, while the
						// single-result combo methods use the description.
						retorno.add(new ComboTO(embalagem.getPK(), embalagem.getSglEmbalagem()));
					}
				}
			}
			return retorno;
		} catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
    public EmbalagemEntity getEntity(EmbalagemQueryBuilder query) throws RepositoryException {
        // A null query returns null; no exception is raised.
        if (query != null) {
	        try{
		           List<Embalagem> embalagemList = DAOFactory.getDao(Embalagem.class).execute(query.getQueryObject());
		           if (embalagemList != null && embalagemList.size() > 0){
		               return new EmbalagemEntityFactory().create(embalagemList.get(0));
		           }
	        } catch (DAOException e){
	        	throw new RepositoryException(e);
	        }
        }
        return null;
    }
	
}
