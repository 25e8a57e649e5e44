/*
 * Gives read access to OperacaoRotaEntity by loading OperacaoRota rows through the DAO layer and
 * converting them with OperacaoRotaEntityFactory. get delegates to getByPk with the identity's
 * long value.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.operacaorota.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OperacaoRota;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class OperacaoRotaEntityRepository implements IRepository<OperacaoRotaEntity> {
	
	public OperacaoRotaEntityRepository() {}
	
	public void add(OperacaoRotaEntity entity) throws ValidationException, WSException {
		throw new RepositoryException("Não implementado.");
	}
	
	public void remove(OperacaoRotaEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	public OperacaoRotaEntity getByPk(long pk) throws RepositoryException {
		OperacaoRotaEntity entity = null;
		try {
			// The DAO is fetched from DAOFactory on each call, and a DAOException is rethrown
			// wrapped in RepositoryException so callers deal with one exception type.
			OperacaoRota operacaoRota = DAOFactory.getDao(OperacaoRota.class).findByPk(pk);
			entity = new OperacaoRotaEntityFactory().createFrom(operacaoRota);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return entity;
	}
	
	@Override
	public OperacaoRotaEntity get(Identity<OperacaoRotaEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO.
		return idEntity != null ? getByPk(idEntity.longValue()) : null;
	}
}
