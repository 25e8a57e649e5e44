/*
 * Loads and saves partner types through the TipoParceiro DAO. It converts rows with
 * TipoParceiroEntityFactory on the way in and with TipoParceiroEntity.toTipoParceiro on the way
 * out. DAO and validation failures are rethrown wrapped in RepositoryException, so callers handle
 * a single exception type.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.query.TipoParceiroQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class TipoParceiroEntityRepositoty implements IRepository<TipoParceiroEntity> {

	/**
	 * Acts as an upsert. It looks up an existing row by the entity's key and overwrites it, or
	 * starts a new TipoParceiro when none is found, then copies every field in and persists.
	 */
	public void add(TipoParceiroEntity entity) throws RepositoryException, LogicException {
		try {
			ITipoParceiroDAO dao = (ITipoParceiroDAO)DAOFactory.getDao(TipoParceiro.class);
			TipoParceiro tipoParceiro = dao.findByPk(entity.pk);
			if(tipoParceiro == null){
				tipoParceiro = new TipoParceiro();
			}
			entity.toTipoParceiro(tipoParceiro);
			dao.persist(tipoParceiro);
			// Copies the key held by the persisted TipoParceiro back into the entity, so an entity
			// created with key 0 carries that key afterwards.
			entity.pk = tipoParceiro.getPK();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException ve) {
			throw new RepositoryException(ve);
		}
	}

	public void remove(TipoParceiroEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	public TipoParceiroEntity getByPk(long pk) throws RepositoryException {
		try {
			TipoParceiro tipoParceiro = DAOFactory.getDao(TipoParceiro.class).findByPk(pk);
			return new TipoParceiroEntityFactory().createFrom(tipoParceiro);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public TipoParceiroEntity get(Identity<TipoParceiroEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO.
		return idEntity==null?null:this.getByPk(idEntity.longValue());
	}
	
	/**
	 * Runs the builder's query object through the DAO and maps each row through one factory
	 * instance. A null or empty result gives an empty list rather than null.
	 */
	public List<TipoParceiroEntity> getEntityList(TipoParceiroQueryBuilder query) throws RepositoryException {
		try {
			List<TipoParceiroEntity> retorno = new ArrayList<TipoParceiroEntity>(0);
			List<TipoParceiro> tipoParceiroList =  DAOFactory.getDao(TipoParceiro.class).execute(query.getQueryObject());
			if(tipoParceiroList != null && tipoParceiroList.size() > 0){
				TipoParceiroEntityFactory tipoParceiroEntityFactory = new TipoParceiroEntityFactory();
				for(TipoParceiro tipoParceiro : tipoParceiroList){
					retorno.add(tipoParceiroEntityFactory.createFrom(tipoParceiro));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
