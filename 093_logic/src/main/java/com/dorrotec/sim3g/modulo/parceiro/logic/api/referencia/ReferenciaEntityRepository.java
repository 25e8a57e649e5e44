/*
 * Stores and loads ReferenciaEntity through the LocalReferencia DAO obtained from DAOFactory. It
 * turns rows into entities with ReferenciaEntityFactory and entities into rows with
 * toLocalReferencia. DAO failures, and validation failures on add, are rethrown wrapped in
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ILocalReferenciaDAO;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.querybuilder.ReferenciaQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ReferenciaEntityRepository implements IRepository<ReferenciaEntity> {

	/**
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#add(com.dorrotec.model.api.IEntity)
	 */
	@Override
	public void add(ReferenciaEntity entity) throws RepositoryException, LogicException {
		try {
			ILocalReferenciaDAO dao = (ILocalReferenciaDAO) DAOFactory.getDao(LocalReferencia.class);
			// add works as an insert or an update: an existing row with the entity's id is loaded
			// and overwritten, otherwise a new one is created.
			LocalReferencia localReferencia = (LocalReferencia) dao.findByPk(entity.getId().longValue());
			if (localReferencia == null) {
				localReferencia = new LocalReferencia();
				// toLocalReferencia below sets the same pk again, so the row's key is the entity's
				// pk either way.
				localReferencia.setPK(entity.pk);
			}
			entity.toLocalReferencia(localReferencia);
			dao.persist(localReferencia);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			// Validation errors are wrapped just like DAO errors, so callers handle one exception
			// type for both.
			throw new RepositoryException(e);
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#remove(com.dorrotec.model.api.IEntity)
	 */
	@Override
	public void remove(ReferenciaEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#getByPk(long)
	 */
	@Override
	public ReferenciaEntity getByPk(long pk) throws RepositoryException {
		try {
			LocalReferencia referencia = (LocalReferencia) DAOFactory.getDao(LocalReferencia.class).findByPk(pk);
			// A missing row gives null rather than an exception.
			if (referencia == null) {
				return null;
			}
			return new ReferenciaEntityFactory().createFrom(referencia);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#get(com.dorrotec.model.api.Identity)
	 */
	@Override
	public ReferenciaEntity get(Identity<ReferenciaEntity> idEntity) throws RepositoryException {
		// A null identity also gives null, without touching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	public List<ReferenciaEntity> get(ReferenciaQueryBuilder query) throws RepositoryException {
		 try {
			// The DAO runs the builder's QueryObject unchanged; each row is then converted through
			// one shared factory.
			List<LocalReferencia> lista = DAOFactory.getDao(LocalReferencia.class).execute(query.getQueryObject());
			// When the query matches nothing, the method returns an empty list.
			List<ReferenciaEntity> retorno = new ArrayList<ReferenciaEntity>(0);
			ReferenciaEntityFactory factory = new ReferenciaEntityFactory();
			for(LocalReferencia referencia : lista) {
				retorno.add(factory.createFrom(referencia));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
