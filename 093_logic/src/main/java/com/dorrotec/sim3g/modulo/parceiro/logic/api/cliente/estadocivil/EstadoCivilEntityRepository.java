/*
 * Read-only repository for marital statuses. getByPk loads an EstadoCivil through the DAO layer
 * and converts it with EstadoCivilEntityFactory, and get(Identity) delegates to it. get(query)
 * runs an EstadoCivilQueryBuilder and reduces each row to a pk and description pair for combo
 * lists. Every DAOException is rewrapped as a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil.querybuilder.EstadoCivilQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class
	EstadoCivilEntityRepository
	implements IRepository<EstadoCivilEntity>
{

	@Override
	public void remove(EstadoCivilEntity entity) throws RepositoryException
	{
		// Writes are rejected, so callers of remove and add always get a RepositoryException.
		throw new RepositoryException("Nao implementado");
	}

	@Override
	public void add(EstadoCivilEntity entity) throws RepositoryException, LogicException
	{
		throw new RepositoryException("Nao implementado");
	}

	@Override
	public EstadoCivilEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			EstadoCivil estado = (EstadoCivil)DAOFactory.getDao(EstadoCivil.class).findByPk(pk);
			return new EstadoCivilEntityFactory().createFrom(estado);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public EstadoCivilEntity get(Identity<EstadoCivilEntity> idEntity) throws RepositoryException
	{
		// A null identity yields null without touching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public List<ComboTO> get(EstadoCivilQueryBuilder query) throws RepositoryException
	{
		try
		{
			// The DAO result is cast unchecked to EstadoCivil rows, so the query must target
			// EstadoCivil.
			List<EstadoCivil> lista = (List<EstadoCivil>)DAOFactory.getDao(EstadoCivil.class).execute(query.getQueryObject());

			List<ComboTO> retorno = new ArrayList<ComboTO>();
			// Pairs keep the DAO's order, and an empty result gives an empty list.
			for (EstadoCivil e : lista)
				retorno.add(new ComboTO(e.getPK(), e.getDescricao()));
			return retorno;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

}
