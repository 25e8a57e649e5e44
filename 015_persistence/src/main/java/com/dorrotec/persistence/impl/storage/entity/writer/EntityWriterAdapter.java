/*
 * Implements every IEntityWriter method as an empty body, so a subclass overrides only the calls
 * it reacts to and every other write is dropped. DiscoverMxnEntityWriter and NullEntityWriter
 * build on it, the latter without overriding anything.
 */
package com.dorrotec.persistence.impl.storage.entity.writer;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EntityWriterAdapter implements IEntityWriter {

	public void writeDate(Date date) throws PersistenceException {
	}

	public void writeDouble(double v) throws PersistenceException {
	}

	public void writeInt(int v) throws PersistenceException {
	}

	/**
	 * Relation lists are dropped too, so no list writer is involved.
	 */
	public void writeOneToManyList(IPrimaryKey obj, List objects, Class type, String fieldFilter) throws PersistenceException {
	}

	public void writeObject(IPrimaryKey object) throws PersistenceException {
	}

	public void writeBigDecimal(BigDecimal valor) throws PersistenceException {
	}

	public void writeByte(int v) throws PersistenceException {
	}

	public void writeShort(int v) throws PersistenceException {
	}

	public void writeLong(long v) throws PersistenceException {
	}

	public void writeString(String str) throws PersistenceException {
	}

	public void writeBoolean(boolean v) throws PersistenceException {
	}

	public void writeByteArray(byte[] array) throws PersistenceException {
	}

	/**
	 * The class argument is discarded along with the value.
	 */
	public void writeLong(Class clazz, long v) throws PersistenceException {
	}

	public void writeBoolean(byte byt) throws PersistenceException {
	}

	public void writeManyToManyList(IPrimaryKey obj, List objects, Class intermediate, String fieldFilter, Class type,
			String fieldKey) throws PersistenceException {
	}

	public void writeLong(Long v) throws PersistenceException {
	}

}
