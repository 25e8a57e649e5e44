/*
 * Serializes ChamadoFinanceiroHoras records as six values in a fixed order: two BigDecimals, a
 * String, and then three entity references stored as long ids. write emits them, and readOthers
 * consumes them in that same order. getFields names them in that order too, so all three must
 * change together. Full instances hold the resolved referenced objects, while lazy instances from
 * createLazyInstance keep only the ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoFinanceiroHorasLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiroHoras;

/**
 * Map para a entidade ChamadoFinanceiroHoras.
 */
public class ChamadoFinanceiroHorasMapper implements IMapper
{
	public ChamadoFinanceiroHorasMapper()
	{
		
	}

	@Override
	public IPrimaryKey createInstance( long pk )
	{
		// Only the key is set here; every other field keeps its default value.
		IPrimaryKey ipk = new ChamadoFinanceiroHoras();
		ipk.setPK( pk );
		return ipk;
	}
	
	@Override
	public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk )throws PersistenceException
	{
		// Nothing is taken from the reader in this step; all six fields of this entity are read in
		// readOthers.
		ChamadoFinanceiroHoras entity = (ChamadoFinanceiroHoras) ipk;
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk )throws PersistenceException
	{
		ChamadoFinanceiroHoras entity = (ChamadoFinanceiroHoras) ipk;
		
		// The read order must mirror write exactly: volume, discount, observation, then the three
		// references. Moving one read shifts every later value.
		entity.setVolumeHoras( reader.readBigDecimal() );
		entity.setDescontoHoras( reader.readBigDecimal() );
		entity.setObservacao( reader.readString() );
		
		// Lazy instances keep only the id of the referenced entity.
		if( ipk instanceof ILazy )
		{
			((ChamadoFinanceiroHorasLazy) entity).setChamadoFincanceiro( reader.readLong() );
		}
		else
		{
			// A full instance gets the ChamadoFinanceiro object through readObject, while the lazy
			// branch keeps the raw long. The ILazy test assumes any lazy instance reaching here is
			// a ChamadoFinanceiroHorasLazy; otherwise the cast throws ClassCastException.
			entity.setChamadoFincanceiro( reader.<ChamadoFinanceiro>readObject( ChamadoFinanceiro.class ) );
		}
		
		if( ipk instanceof ILazy )
		{
			((ChamadoFinanceiroHorasLazy) entity).setUsuarioOrcamento( reader.readLong() );
		}
		else
		{
			entity.setUsuarioOrcamento( reader.<Usuario>readObject( Usuario.class ) );
		}
		
		if( ipk instanceof ILazy )
		{
			((ChamadoFinanceiroHorasLazy) entity).setGrupoUsuario( reader.readLong() );
		}
		else
		{
			entity.setGrupoUsuario( reader.<GrupoUsuario>readObject( GrupoUsuario.class ) );
		}
		
		return entity;
	}

	@Override
	public void write( IEntityWriter writer, IPrimaryKey ipk )throws PersistenceException
	{
		ChamadoFinanceiroHoras entity = (ChamadoFinanceiroHoras) ipk;
		writer.writeBigDecimal( entity.getVolumeHoras() );
		writer.writeBigDecimal( entity.getDescontoHoras() );
		writer.writeString( entity.getObservacao() );
		
		// Lazy copies write the id they already hold, and full copies take the id from the
		// referenced object.
		if( entity instanceof ChamadoFinanceiroHorasLazy )
		{
			writer.writeLong( ChamadoFinanceiro.class, ((ChamadoFinanceiroHorasLazy) entity).getIdChamadoFincanceiro() );
		}
		else
		{
			// A missing reference is written as 0. For example, a null chamadoFincanceiro puts 0
			// in this slot instead of an id.
			writer.writeLong( ChamadoFinanceiro.class, entity.getChamadoFincanceiro() != null ? entity.getChamadoFincanceiro().getIdChamadoFinanceiro() : 0 );
		}
		
		if( entity instanceof ChamadoFinanceiroHorasLazy )
		{
			writer.writeLong( Usuario.class, ((ChamadoFinanceiroHorasLazy) entity).getIdUsuarioOrcamento() );
		}
		else
		{
			writer.writeLong( Usuario.class, entity.getUsuarioOrcamento() != null ? entity.getUsuarioOrcamento().getIdUsuario() : 0 );
		}
		
		if( entity instanceof ChamadoFinanceiroHorasLazy )
		{
			writer.writeLong( GrupoUsuario.class, ((ChamadoFinanceiroHorasLazy) entity).getIdGrupoUsuario() );
		}
		else
		{
			writer.writeLong( GrupoUsuario.class, entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0 );
		}
	}

	@Override
	public String[] getFields()throws PersistenceException
	{
		// These are the same six names, in the same order as write and readOthers handle the
		// values.
		return( new String[ ] { 
				"volumeHoras",
				"descontoHoras",
				"observacao",
				"chamadoFincanceiro",
				"usuarioOrcamento",
				"grupoUsuario"
				} );
	}

	@Override
	public String[] getIndexes()
	{
		// Every field is listed as an index, including the three references, so this array equals
		// getFields.
		return( new String[ ] { 
				"volumeHoras",
				"descontoHoras",
				"observacao",
				"chamadoFincanceiro",
				"usuarioOrcamento",
				"grupoUsuario"
				} );
	}

	@Override
	public long getSignature()
	{
		return( 305924072 ); 
	}

	@Override
	public Class getParentEntity()
	{
		// No parent entity is declared, and getParentFieldIndex returns 0 to go with it.
		return( null );
	}

	@Override
	public int getParentFieldIndex()
	{
		return( 0 );
	}

	@Override
	public ILazy createLazyInstance( long pk )
	{
		// Lazy copies use ChamadoFinanceiroHorasLazy, the type that readOthers casts to and write
		// checks for, so their references are handled as bare ids.
		ILazy iLazy = new ChamadoFinanceiroHorasLazy();
		iLazy.setPK( pk );
		return( iLazy );
	}

}
