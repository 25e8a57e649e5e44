/*
 * Maps Variedade entities to and from the positional entity streams. read takes the three byte
 * flags, readOthers takes ciclo, descricao and the Cultura reference, and write emits the same six
 * values in that order. Cultura is stored as a long id: a lazy instance keeps the id, while a
 * plain instance gets the object through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VariedadeLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

public class VariedadeMapper implements IMapper
{
	public IPrimaryKey createInstance(long pPK)
	{
		IPrimaryKey lIPK = new Variedade();
		lIPK.setPK(pPK);

		return lIPK;
	}

	public ILazy createLazyInstance(long pPK)
	{
		ILazy lILazy = new VariedadeLazy();
		lILazy.setPK(pPK);

		return lILazy;
	}

	/**
	 * Only the three byte flags are read here; they are the first three values that write emits.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		Variedade entity = (Variedade) object;

		entity.setIdnPadrao(reader.readByte());
		entity.setIdnExportaVariedade(reader.readByte());
		entity.setIdnAtivo(reader.readByte());

		return entity;
	}
	
	/**
	 * Cultura is stored last, after ciclo and descricao, so this method depends on read having
	 * already taken the flags.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		Variedade entity = (Variedade) object;

		entity.setCiclo(reader.readLong());
		entity.setDescricao(reader.readString());

		// Both branches take one stored value, so choosing the raw id or the resolved Cultura
		// never shifts the stream.
		if (object instanceof ILazy)
		{
			((VariedadeLazy) entity).setCultura(reader.readLong());
		}
		else
		{
			entity.setCultura((Cultura) reader.readObject(Cultura.class));
		}

		return entity;
	}	

	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{ "idnPadrao", "idnExportaVariedade", "idnAtivo", "ciclo", "descricao", "cultura" };
	}

	public String[] getIndexes()
	{
		return new String[]
		{ "idnPadrao", "idnExportaVariedade", "idnAtivo", "ciclo", "descricao", "cultura" };
	}

	public void write(IEntityWriter writer, IPrimaryKey object) throws PersistenceException
	{
		Variedade entity = (Variedade) object;

		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnExportaVariedade());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getCiclo());
		writer.writeString(entity.getDescricao());

		// The type check here is on VariedadeLazy itself, and it selects where the Cultura id
		// comes from.
		if (entity instanceof VariedadeLazy)
		{
			writer.writeLong(Cultura.class, ((VariedadeLazy) entity).getIdCultura());
		}
		else
		{
			// An entity without a Cultura is written with id 0.
			writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0);
		}
	}

	public long getSignature()
	{
		return 38903526L;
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
