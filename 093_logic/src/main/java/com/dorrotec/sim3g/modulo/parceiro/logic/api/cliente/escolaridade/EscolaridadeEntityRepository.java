/*
 * Read-only repository for education levels: add and remove always throw RepositoryException.
 * Lookups load Escolaridade models through the DAO from DAOFactory and convert them with
 * EscolaridadeEntityFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade.querybuilder.EscolaridadeQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class EscolaridadeEntityRepository implements IRepository< EscolaridadeEntity > {

	@Override
	public void add(EscolaridadeEntity entity) throws RepositoryException, LogicException
	{
		throw new RepositoryException( "Não implementado" );
	}

	@Override
	public void remove(EscolaridadeEntity entity) throws RepositoryException
	{
		throw new RepositoryException( "Não implementado" );
	}

	@Override
	public EscolaridadeEntity getByPk( long pk ) throws RepositoryException
	{
		try
		{
			// The row is looked up by primary key, and the DAO's result is passed straight to the
			// factory.
			Escolaridade escolaridade = ( Escolaridade ) DAOFactory.getDao( Escolaridade.class ).findByPk( pk );
			return new EscolaridadeEntityFactory().createFrom( escolaridade );
		}
		catch ( DAOException e )
		{
			// The DAOException is wrapped, so callers only need to handle RepositoryException.
			throw new RepositoryException( e );
		}
	}

	@Override
	public EscolaridadeEntity get( Identity< EscolaridadeEntity > idEntity ) throws RepositoryException
	{
		// A null identity returns null without touching the DAO; otherwise, its long value is
		// passed to getByPk.
		return idEntity == null ? null : getByPk( idEntity.longValue() );		
	}
	
	public List<ComboTO> getComboTOList( EscolaridadeQueryBuilder query ) throws RepositoryException
	{
		try
		{			
			// Runs the builder's query and maps each row to a combo option of key and description,
			// in the order the DAO returns them. An empty result gives an empty list.
			List< Escolaridade > escolaridadeList = DAOFactory.getDao( Escolaridade.class ).execute( query.getQueryObject() );
			
			List<ComboTO> retorno = new ArrayList<ComboTO>( 0 );
			
			for( Escolaridade e : escolaridadeList )
				retorno.add(new ComboTO(e.getPK(), e.getDescricao()));				
		
			return retorno;
		}
		catch ( DAOException e )
		{
			throw new RepositoryException( e );
		}
	}
	
}
