/*
 * Converts WSViagemIdNext entities to and from a stored record of three longs: nextViagemId,
 * nextSequenceId and nextSequenceIdRange. createInstance and createLazyInstance each build an
 * object that holds just its primary key. read takes nothing from the reader, and readOthers then
 * fills the three fields in the same order write emitted them. getFields and getIndexes give those
 * three names.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemIdNextLazy;
import com.dorrotec.sim3g.entity.api.model.WSViagemIdNext;

/**
 * Maps WSViagemIdNext. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class WSViagemIdNextMapper implements IMapper {

	/**
	 * The entity comes back with only its key; nextViagemId and the sequence fields remain at
	 * their defaults until readOthers fills them.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WSViagemIdNext();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new WSViagemIdNextLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WSViagemIdNext entity = (WSViagemIdNext) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// ipk must be a WSViagemIdNext or this cast throws ClassCastException before the reader is
		// touched.
		WSViagemIdNext entity = (WSViagemIdNext) ipk;
		entity.setNextViagemId(reader.readLong());
		entity.setNextSequenceId(reader.readLong());
		entity.setNextSequenceIdRange(reader.readLong());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"nextViagemId",
			"nextSequenceId",
			"nextSequenceIdRange"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"nextViagemId",
			"nextSequenceId",
			"nextSequenceIdRange"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WSViagemIdNext entity = (WSViagemIdNext) ipk;
		// If these writes were reordered without readOthers, the stored nextViagemId would be read
		// back into whichever field now comes first.
		writer.writeLong(entity.getNextViagemId());
		writer.writeLong(entity.getNextSequenceId());
		writer.writeLong(entity.getNextSequenceIdRange());
	}

	public long getSignature() {
		return 1682211966L;
	}

	/**
	 * No parent entity type is returned; getParentFieldIndex returns 0 with it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
