/*
 * Converts WsDadoAcessoIdNext entities to and from a stored record of three longs: nextDvId,
 * nextSequenceId and nextSequenceIdRange. createInstance and createLazyInstance each create an
 * object holding only its primary key. read takes nothing from the reader, after which readOthers
 * sets the three fields in the order write produced them. getFields and getIndexes repeat the same
 * three names.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoIdNextLazy;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoIdNext;

/**
 * Maps WsDadoAcessoIdNext. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class WsDadoAcessoIdNextMapper implements IMapper {

	/**
	 * Only the key is assigned; nextDvId and both sequence fields keep their defaults until
	 * readOthers sets them.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WsDadoAcessoIdNext();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new WsDadoAcessoIdNextLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WsDadoAcessoIdNext entity = (WsDadoAcessoIdNext) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// A ClassCastException is thrown here when ipk is not a WsDadoAcessoIdNext, before any
		// long is read.
		WsDadoAcessoIdNext entity = (WsDadoAcessoIdNext) ipk;
		entity.setNextDvId(reader.readLong());
		entity.setNextSequenceId(reader.readLong());
		entity.setNextSequenceIdRange(reader.readLong());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"nextDvId",
			"nextSequenceId",
			"nextSequenceIdRange"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"nextDvId",
			"nextSequenceId",
			"nextSequenceIdRange"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WsDadoAcessoIdNext entity = (WsDadoAcessoIdNext) ipk;
		// Writing nextSequenceId first without changing readOthers would, for example, load the
		// stored sequence value into nextDvId on the next read.
		writer.writeLong(entity.getNextDvId());
		writer.writeLong(entity.getNextSequenceId());
		writer.writeLong(entity.getNextSequenceIdRange());
	}

	public long getSignature() {
		return 4276832884L;
	}

	/**
	 * Names no parent entity type; getParentFieldIndex returns 0 to go with it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
