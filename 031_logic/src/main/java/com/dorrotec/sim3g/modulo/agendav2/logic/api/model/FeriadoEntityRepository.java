/*
 * Stores, removes and loads holidays through the Feriado DAO, converting stored Feriado records
 * into FeriadoEntity with FeriadoEntityFactory. add creates or updates depending on whether the pk
 * is 0, then writes the assigned key back. remove, getByPk and getEntityList wrap any DAOException
 * in a RepositoryException. get delegates to getByPk, and getEntityList converts each result of a
 * FeriadoQueryBuilder's query.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IFeriadoDAO;
import com.dorrotec.sim3g.entity.api.model.Feriado;
import com.dorrotec.sim3g.entity.api.model.TipoFeriado;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.FeriadoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositorio para FeriadoEntity
 * 
 */
public class FeriadoEntityRepository implements IRepository<FeriadoEntity>
{
	public void add(FeriadoEntity feriadoEntity) throws ValidationException, WSException
	{
		IFeriadoDAO feriadoDAO = (IFeriadoDAO) DAOFactory.getDao(Feriado.class);
		Feriado feriado;

		// A pk of 0 means a new record; any other pk loads the stored one so that its fields are
		// overwritten in place.
		if (feriadoEntity.pk == 0)
			feriado = new Feriado();
		else
			feriado = (Feriado) feriadoDAO.findByPk(feriadoEntity.pk);

		feriado.setDescricao(feriadoEntity.descricao);
		feriado.setMes(feriadoEntity.mes);
		feriado.setDia(feriadoEntity.dias);

		// Only the type's id travels, inside a bare TipoFeriado. When the entity has no type, a
		// loaded record keeps the type it already had.
		if (feriadoEntity.tipoFeriado != null)
		{
			TipoFeriado tipoFeriado = new TipoFeriado();
			tipoFeriado.setIdTipoFeriado(feriadoEntity.getTipoFeriado().longValue());
			feriado.setTipoFeriado(tipoFeriado);
		}

		feriadoDAO.persist(feriado);

		// Copying the key back lets a second add on the same entity update rather than insert.
		feriadoEntity.pk = feriado.getPK();
	}

	public void remove(FeriadoEntity entity) throws RepositoryException
	{
		try
		{
			IFeriadoDAO feriadoDAO = (IFeriadoDAO) DAOFactory.getDao(Feriado.class);

			// A null entity or a pk of 0 (never saved) is ignored: nothing is looked up or
			// removed, and no error is raised.
			if (entity != null && entity.pk != 0)
			{
				Feriado feriado = (Feriado) feriadoDAO.findByPk(entity.pk);
				feriadoDAO.remove(feriado);
			}
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public FeriadoEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			Feriado feriado = (Feriado) DAOFactory.getDao(Feriado.class).findByPk(pk);
			FeriadoEntityFactory factory = new FeriadoEntityFactory();
			// factory.create returns null for a null Feriado, so a null from findByPk reaches the
			// caller as null.
			return factory.create(feriado);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public FeriadoEntity get(Identity<FeriadoEntity> idEntity) throws RepositoryException
	{
		// A null identity returns null without touching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public List<FeriadoEntity> getEntityList(FeriadoQueryBuilder feriadoQueryBuilder) throws RepositoryException
	{
		try
		{
			List<FeriadoEntity> entitys = new ArrayList<FeriadoEntity>(0);
			FeriadoEntityFactory factory = new FeriadoEntityFactory();
			IFeriadoDAO feriadoDAO = (IFeriadoDAO) DAOFactory.getDao(Feriado.class);

			// Results keep the query's order; an empty result yields an empty list.
			List<Feriado> feriados = feriadoDAO.execute(feriadoQueryBuilder.getQueryObject());
			for (Feriado feriado : feriados)
			{
				entitys.add(factory.create(feriado));
			}

			return entitys;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}
}
