/*
 * Serializes RotaRealizadaImagem records as image bytes, an ordem number and the id of the owning
 * RotaRealizada. readOthers reads them back in that order. The lazy variant keeps the
 * RotaRealizada as an id, and plain instances load it as an object. No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RotaRealizadaImagemLazy;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;

/**
 * Entity mapper for {@link RotaRealizadaImagem} 
 */
public class RotaRealizadaImagemMapper implements IMapper
{
	
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = (IPrimaryKey)new RotaRealizadaImagem();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk)
	{
		ILazy ilazy = (ILazy)new RotaRealizadaImagemLazy();
		ilazy.setPK(pk);
		return ilazy;
	}
	
	/**
	 * The first record part is empty here, so the image and the other fields are all read by
	 * readOthers.
	 */
	public IPrimaryKey read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		RotaRealizadaImagem entity = (RotaRealizadaImagem)ipk;
		return (IPrimaryKey)entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RotaRealizadaImagem entity = (RotaRealizadaImagem)ipk;
        
		entity.setImagem(reader.readByteArray());
		entity.setOrdem(reader.readLong());
		// After the bytes and ordem, the last slot is the RotaRealizada id. Lazy instances keep it
		// raw; plain ones get the object from the reader.
		if(ipk instanceof ILazy)
		{
			((RotaRealizadaImagemLazy)entity).setRotaRealizada(reader.readLong());
		}
		else
		{
			entity.setRotaRealizada((RotaRealizada)reader.readObject(RotaRealizada.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"imagem",
			"ordem",
			"rotaRealizada"	
		}
		;
	}
	
	@Override
	public String[] getIndexes() 
	{
		// Lists the same three names as getFields, imagem included.
		return new String[]
		{
			"imagem",
			"ordem",
			"rotaRealizada"	
		}
		;
	}
	

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		RotaRealizadaImagem entity = (RotaRealizadaImagem)ipk;
		
		writer.writeByteArray(entity.getImagem());
		writer.writeLong(entity.getOrdem());
		// Writes the held id for lazy instances. Otherwise it writes the RotaRealizada's id, or 0
		// when none is set, so the slot is always present.
		if(entity instanceof RotaRealizadaImagemLazy)
		{
			writer.writeLong(RotaRealizada.class, ((RotaRealizadaImagemLazy)entity).getIdRotaRealizada());
		}
		else
		{
			writer.writeLong(RotaRealizada.class, entity.getRotaRealizada() != null ? entity.getRotaRealizada().getIdRotaRealizada() : 0);
        }
	}

	public long getSignature() 
	{
		return 4292002583L;
	}
	
	public Class getParentEntity()
	{ 
		return null; 
	}
	
	public int getParentFieldIndex()
	{ 
		return 0; 
	}
}
