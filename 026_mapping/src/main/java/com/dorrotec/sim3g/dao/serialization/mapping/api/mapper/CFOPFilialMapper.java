/*
 * Converts a CFOPFilial entity to and from a record holding two long ids, one for its CFOP and one
 * for its Local, written and read in that order. Eager instances from createInstance resolve both
 * references through reader.readObject, while lazy instances from createLazyInstance keep just the
 * ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CFOPFilialLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPFilial;
import com.dorrotec.sim3g.entity.api.model.Local;

public class CFOPFilialMapper implements IMapper
{
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new CFOPFilial();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new CFOPFilialLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		CFOPFilial entity = (CFOPFilial) ipk;
		return entity;
	}

	/**
	 * The CFOP reference must be read before localFilial because write emits them in that order.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		CFOPFilial entity = (CFOPFilial) ipk;

		if (ipk instanceof ILazy)
		{
			((CFOPFilialLazy) entity).setCFOP(reader.readLong());
		}
		else
		{
			entity.setCFOP((CFOP) reader.readObject(CFOP.class));
		}

		if (ipk instanceof ILazy)
		{
			((CFOPFilialLazy) entity).setLocalFilial(reader.readLong());
		}
		else
		{
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}

		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		// Same order as the reads and writes, and getIndexes lists both fields as well.
		return new String[] { "CFOP", "localFilial" };
	}

	public String[] getIndexes()
	{
		return new String[] { "CFOP", "localFilial" };
	}

	/**
	 * Lazy entities write the ids they hold; eager ones write each reference's id, or defaultId
	 * when the reference is null.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		long defaultId = 0;
		CFOPFilial entity = (CFOPFilial) ipk;

		if (entity instanceof CFOPFilialLazy)
		{
			writer.writeLong(CFOP.class, ((CFOPFilialLazy) entity).getIdCFOP());
		}
		else
		{
			writer.writeLong(CFOP.class, (entity.getCFOP() != null ? entity.getCFOP().getIdCFOP()
			                                                        : defaultId));
		}

		if (entity instanceof CFOPFilialLazy)
		{
			writer.writeLong(Local.class, ((CFOPFilialLazy) entity).getIdLocalFilial());
		}
		else
		{
			// localFilial is a Local object, so its id comes from getIdLocal; with no filial
			// Local, 0 is written.
			writer.writeLong(Local.class, (entity.getLocalFilial() != null
			                                                              ? entity.getLocalFilial()
			                                                                      .getIdLocal()
			                                                              : defaultId));
		}
	}

	/**
	 * Fixed constant for this mapper, distinct from the other mappers shown.
	 */
	public long getSignature()
	{
		return 3076534703L;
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
