/*
 * Defines the calls through which an entity emits its fields one by one: scalar values, referenced
 * objects and relation lists. The implementations shown serialize the values to bytes, count calls
 * to locate a relation, or ignore them, so the order of calls is what ties a field to its index.
 */
package com.dorrotec.persistence.impl.storage.entity.writer;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IEntityWriter {

	void writeBigDecimal(BigDecimal valor) throws PersistenceException;

	public void writeBoolean(boolean v) throws PersistenceException;

	public void writeBoolean(byte v) throws PersistenceException;

	public void writeByte(int v) throws PersistenceException;

	public void writeByteArray(byte[] array) throws PersistenceException;

	public void writeDate(Date date) throws PersistenceException;

	public void writeDouble(double v) throws PersistenceException;

	public void writeInt(int v) throws PersistenceException;

	public void writeLong(long v) throws PersistenceException;

	/**
	 * Carries the referenced class with the key; the byte writer ignores it, while the
	 * type-discovering writer builds a many-to-one join from it.
	 */
	public void writeLong(Class clazz, long v) throws PersistenceException;
	
	public void writeLong(Long v) throws PersistenceException;

	public void writeManyToManyList(IPrimaryKey obj, List objects, Class intermediate, String fieldFilter, Class type, String fieldKey)
			throws PersistenceException;

	public void writeObject(IPrimaryKey object) throws PersistenceException;

	public void writeOneToManyList(IPrimaryKey obj, List objects, Class type, String fieldFilter) throws PersistenceException;

	public void writeShort(int v) throws PersistenceException;

	public void writeString(String str) throws PersistenceException;

}
