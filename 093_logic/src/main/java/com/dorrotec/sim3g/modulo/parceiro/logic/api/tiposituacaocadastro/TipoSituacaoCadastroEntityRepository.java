/*
 * Reads registration status types through the DAO from DAOFactory and returns them as entities,
 * identities or ComboTO pairs. Entities are built by TipoSituacaoCadastroEntityFactory. The query
 * methods run the builder's query object, and getIdentity and getEntity use only the first row.
 * DAOException is wrapped in RepositoryException in every read path.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.querybuilder.TipoSituacaoCadastroQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TipoSituacaoCadastroEntityRepository  implements IRepository<TipoSituacaoCadastroEntity>
{
	@Override
	public void add(TipoSituacaoCadastroEntity entity) throws RepositoryException, LogicException 
	{
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(TipoSituacaoCadastroEntity entity) throws RepositoryException 
	{	
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public TipoSituacaoCadastroEntity getByPk(long pk) throws RepositoryException 
	{
		try
		{
			// The lookup result goes straight to the factory, so a null result from findByPk comes
			// back as a null entity.
			TipoSituacaoCadastro situacao = (TipoSituacaoCadastro) DAOFactory.getDao(TipoSituacaoCadastro.class).findByPk(pk);
			return new TipoSituacaoCadastroEntityFactory().createFrom(situacao);
		}
		catch (DAOException e) 
		{
			throw new RepositoryException(e);
		}		
	}

	@Override
	public TipoSituacaoCadastroEntity get(Identity<TipoSituacaoCadastroEntity> idEntity) throws RepositoryException 
	{
		// A null identity returns null without touching the database; otherwise its long value is
		// used as the primary key.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	public Identity<TipoSituacaoCadastroEntity> getIdentity(TipoSituacaoCadastroQueryBuilder query) throws RepositoryException
	{
		try
		{
			List<TipoSituacaoCadastro> tipoSituacoes = (List<TipoSituacaoCadastro>) DAOFactory.getDao(TipoSituacaoCadastro.class).execute(query.getQueryObject());
			// The identity is made from the first row object itself, not from its pk; a null or
			// empty result gives null.
			return tipoSituacoes != null && tipoSituacoes.size() > 0 ? Identity.createFrom(tipoSituacoes.get(0)) : null;
		}
		catch (DAOException e) 
		{
			throw new RepositoryException(e);
		}
	}
	
	
	public TipoSituacaoCadastroEntity getEntity(TipoSituacaoCadastroQueryBuilder query) throws RepositoryException 
	{
		TipoSituacaoCadastroEntity tipoSituacao = null;

		try
		{
			List<TipoSituacaoCadastro> tipoSituacoes = (List<TipoSituacaoCadastro>)DAOFactory.getDao(TipoSituacaoCadastro.class).execute(query.getQueryObject());
			// Only the first match is converted; with no rows the method returns the null it
			// started with.
			if(tipoSituacoes != null && tipoSituacoes.size() > 0)
			{
				TipoSituacaoCadastro situacao = tipoSituacoes.get(0); 
				tipoSituacao = new TipoSituacaoCadastroEntityFactory().createFrom(situacao);
			}
		}
		catch (DAOException e) 
		{
			throw new RepositoryException(e);
		}
		
		return tipoSituacao; 
	}
	
	public List<ComboTO> getComboTOList(TipoSituacaoCadastroQueryBuilder query) throws RepositoryException 
	{		
		try
		{
			// Starts empty, so a query with no matches returns an empty list.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			List<TipoSituacaoCadastro> situacoes = (List<TipoSituacaoCadastro>) DAOFactory.getDao(TipoSituacaoCadastro.class).execute(query.getQueryObject());			
			for(TipoSituacaoCadastro situacao : situacoes)
			{
				// Each row becomes a pk and description pair, kept in the order the query returned
				// them.
				retorno.add(new ComboTO(situacao.getPK(), situacao.getDescricao()));
			}
			return retorno;
		}
		catch (DAOException e) 
		{
			throw new RepositoryException(e);
		}
	}
}
