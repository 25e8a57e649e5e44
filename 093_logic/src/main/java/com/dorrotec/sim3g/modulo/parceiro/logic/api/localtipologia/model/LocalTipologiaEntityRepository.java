/*
 * Read-only repository for LocalTipologiaEntity. add and remove always throw RepositoryException.
 * Lookups go straight to the DAO and are mapped through a new LocalTipologiaEntityFactory on each
 * call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtipologia.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class LocalTipologiaEntityRepository implements IRepository<LocalTipologiaEntity> {
	
	@Override
	public void add(LocalTipologiaEntity entity) throws ValidationException,WSException {
		throw new RepositoryException("N\u00e3o implementado.");
	}
	
	@Override
	public void remove(LocalTipologiaEntity entity) throws RepositoryException {
		throw new RepositoryException("N\u00e3o implementado.");
	}
		
	@Override
	public LocalTipologiaEntity getByPk(long pk) throws RepositoryException {
		LocalTipologia tipo;
		try {
			// The DAO result is cast to LocalTipologia. If findByPk returns null, the factory also
			// returns null, so a missing key gives null rather than an exception.
			tipo = (LocalTipologia) DAOFactory.getDao(LocalTipologia.class).findByPk(pk);
			return(new LocalTipologiaEntityFactory().createFrom(tipo));
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public LocalTipologiaEntity get(Identity<LocalTipologiaEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO; otherwise its long value is
		// looked up through getByPk.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

}
