/*
 * Reads LocalEntregaEntity instances by primary key through the DAO layer and the entity factory.
 * The add and remove methods always throw RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class LocalEntregaEntityRepository
	implements IRepository<LocalEntregaEntity>
{
	@Override
	public void add(LocalEntregaEntity entity) throws ValidationException, WSException
	{
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(LocalEntregaEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public LocalEntregaEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			// The DAO result is cast to LocalEntrega and handed to a fresh factory, which maps a
			// null result to null.
			LocalEntrega localEntrega = (LocalEntrega) DAOFactory.getDao(LocalEntrega.class).findByPk(pk);
			LocalEntregaEntityFactory factory = new LocalEntregaEntityFactory();
			return factory.createFrom(localEntrega);
		}
		catch (DAOException ex)
		{
			// DAO failures are rethrown wrapped in RepositoryException, the only checked type this
			// method declares.
			throw new RepositoryException(ex);
		}
	}

	@Override
	public LocalEntregaEntity get(Identity<LocalEntregaEntity> idEntity) throws RepositoryException
	{
		// A null identity returns null without touching the DAO.
		return (idEntity == null) ? null : getByPk(idEntity.longValue());
	}
}
