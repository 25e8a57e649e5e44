/*
 * Stores and loads ProdutoEntity values through the Produto DAO obtained from DAOFactory. Writes
 * look up the persisted Produto by the entity's key and hand that row to the DAO. Reads fetch
 * Produto rows and turn them into entities, identities or combo entries. Each DAOException, and in
 * add also ValidationException, is rethrown wrapped in RepositoryException, so callers handle only
 * that type.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repositório de {@link ProdutoEntity}.
 * 
 */
public class ProdutoEntityRepository implements IRepository<ProdutoEntity>
{
	@Override
	public void add(ProdutoEntity entity) throws RepositoryException
	{
		try
		{
			IProdutoDAO dao = (IProdutoDAO)DAOFactory.getDao(Produto.class);
			// The DAO works on Produto rows, so the entity is first resolved to its persisted row;
			// only the entity's key is used.
			Produto p  = (Produto)dao.findByPk(entity.getId().longValue());

			dao.persist(p);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
		catch (ValidationException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(ProdutoEntity entity) throws RepositoryException
	{
		try
		{
			IProdutoDAO dao = (IProdutoDAO)DAOFactory.getDao(Produto.class);
			Produto p  = (Produto)dao.findByPk(entity.getId().longValue());

			dao.remove(p);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public ProdutoEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			Produto p = (Produto)DAOFactory.getDao(Produto.class).findByPk(pk);
			// If findByPk returns null, the factory's null check makes the result null too.
			return new ProdutoEntityFactory().create(p);
			
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public ProdutoEntity get(Identity<ProdutoEntity> idEntity) throws RepositoryException
	{
		// A null identity returns null without touching the DAO.
		return (idEntity == null) ? null : getByPk(idEntity.longValue());
	}

	public Identity<ProdutoEntity> getIdentity(ProdutoQueryBuilder query) throws RepositoryException
	{
		try
		{
			List<Produto> ufList = DAOFactory.getDao(Produto.class).execute(query.getQueryObject());
			
			// An identity is returned only for exactly one match. Zero or several matches give
			// null; for example, a query matching two products returns null.
			return (ufList.size() > 0 && ufList.size() == 1) ? Identity.createFrom(ufList.get(0)) : null;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> getComboTOList(ProdutoQueryBuilder query) throws RepositoryException
	{
		try
		{
			List<Produto> lista = DAOFactory.getDao(Produto.class).execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			
			for (Produto p : lista)
			{
				retorno.add(new ComboTO(p.getPK(), p.getDescricao()));
			}
			// Sorted by ComboTO's natural ordering before returning; an empty query result gives
			// an empty list.
			Collections.sort(retorno);
			return retorno;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}
}
