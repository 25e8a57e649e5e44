/*
 * Serializes RotaIndicador records as a date followed by the long id of their Rota, and restores
 * them in that order in readOthers. Plain instances get the Rota loaded as an object. The lazy
 * variant keeps it as an id. write and readOthers must agree on this two-field layout.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RotaIndicadorLazy;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaIndicador;

/**
 * Entity mapper for {@link RotaIndicador} 
 */
public class RotaIndicadorMapper implements IMapper
{
	
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = (IPrimaryKey)new RotaIndicador();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk)
	{
		ILazy ilazy = (ILazy)new RotaIndicadorLazy();
		ilazy.setPK(pk);
		return ilazy;
	}
	
	/**
	 * The first record part is empty for this entity, so every field is read later in readOthers.
	 */
	public IPrimaryKey read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		RotaIndicador entity = (RotaIndicador)ipk;
		return (IPrimaryKey)entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RotaIndicador entity = (RotaIndicador)ipk;
        
		entity.setData(reader.readDate());
		// A lazy instance keeps only the Rota id, while a plain instance receives the Rota object
		// from the reader.
		if(ipk instanceof ILazy)
		{
			((RotaIndicadorLazy)entity).setRota(reader.readLong());
		}
		else
		{
			entity.setRota((Rota)reader.readObject(Rota.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"data",
			"rota"	
		}
		;
	}
	
	@Override
	public String[] getIndexes() 
	{
		return new String[]
		{
			"data",
			"rota"	
		}
		;
	}
	

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		RotaIndicador entity = (RotaIndicador)ipk;
		
		writer.writeDate(entity.getData());
		// Writes the held id for lazy instances. Otherwise it writes the Rota's id, or 0 when no
		// Rota is set, so the slot is always present.
		if(entity instanceof RotaIndicadorLazy)
		{
			writer.writeLong(Rota.class, ((RotaIndicadorLazy)entity).getIdRota());
		}
		else
		{
			writer.writeLong(Rota.class, entity.getRota() != null ? entity.getRota().getIdRota() : 0);
        }
	}

	public long getSignature() 
	{
		return 3591496130L;
	}
	
	/**
	 * Declares no parent entity: a null type here and field index 0 below.
	 */
	public Class getParentEntity()
	{ 
		return null; 
	}
	
	public int getParentFieldIndex()
	{ 
		return 0; 
	}
}
