/*
 * Provides an IEntityReader whose every read returns 0, null or an empty value without reading any
 * data or tracking a bit position. Subclasses override only the calls they care about and can let
 * the rest of an entity's read sequence pass harmlessly.
 */
package com.dorrotec.persistence.impl.storage.entity.reader;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 * Implementation adapter de IEntityReader
 * </pre>
 *
 */
public class EntityReaderAdapter implements IEntityReader {

	/**
	 * Returns null, unlike the concrete readers, which return zero for a null decimal.
	 */
	public BigDecimal readBigDecimal() throws PersistenceException {
		return null;
	}

	public BigDecimal readBigDecimal(boolean returnAsNullWhenNull) throws PersistenceException {
		return null;
	}

	/**
	 * 0 means false.
	 */
	public byte readBoolean() throws PersistenceException {
		return 0;
	}

	public byte readByte() throws PersistenceException {
		return 0;
	}

	public byte[] readByteArray() throws PersistenceException {
		return null;
	}

	public Date readDate() throws PersistenceException {
		return null;
	}

	public double readDouble() throws PersistenceException {
		return 0;
	}

	public int readInt() throws PersistenceException {
		return 0;
	}

	public long readLong() throws PersistenceException {
		return 0;
	}

	public Long readLong(boolean returnAsNullWhenNull)
			throws PersistenceException {
		return null;
	}

	/**
	 * Returns null instead of throwing, so a read sequence that includes nested objects can still
	 * run through.
	 */
	public <T> T readObject(Class<T> classe) throws PersistenceException {
		return null;
	}

	public short readShort() throws PersistenceException {
		return 0;
	}

	public String readString() throws PersistenceException {
		return null;
	}

	/**
	 * Returns null, not an empty list, so callers must handle null.
	 */
	public List readManyToManyList(IPrimaryKey parentObject,
			Class clazz,
			Class intermediate,
			String fieldFilter,
			String fieldKey)
	throws PersistenceException {
		return null;
	}

	public List readOneToManyList(IPrimaryKey parentObject, Class clazz, String fieldFilter) throws PersistenceException {
		return null;
	}

	/**
	 * Always 0, because nothing is consumed.
	 */
	public int getIndice() {
		return 0;
	}

}
