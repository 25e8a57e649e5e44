package com.dorrotec.persistence.impl.storage.entity.reader;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Reads one entity's fields in sequence. The byte-backed readers advance a null-mask index on each
 * call, so callers must read fields in their written order.
 */
public interface IEntityReader {

	/**
	 * Index of the next null-mask bit. Starting from 0, it equals the number of fields read so
	 * far.
	 */
	public abstract int getIndice();

	/**
	 * <pre>
	 * Lê uma lista de objetos de uma classe
	 * </pre>
	 * @return
	 * @throws PersistenceException
	 */
	public abstract List readManyToManyList(final IPrimaryKey parentObject,
											final Class clazz,
											final Class intermediate,
											final String fieldFilter,
											final String fieldKey) 
	throws PersistenceException;

	/**
	 * The byte-backed readers delegate this to their list provider, while the adapter returns
	 * null.
	 */
	public abstract List readOneToManyList(IPrimaryKey parentObject,
											Class clazz,
											String fieldParent)
	throws PersistenceException;

	/**
	 * <pre>
	 * Obtem o valor para determinado campo
	 * </pre>
	 * @return
	 * @throws PersistenceException
	 */
	public abstract BigDecimal readBigDecimal() throws PersistenceException;

	/**
	 * In the byte-backed readers, a null field reads as 0.
	 */
	public abstract int readInt() throws PersistenceException;

	/**
	 * A null field reads as null.
	 */
	public abstract String readString() throws PersistenceException;

	/**
	 * Null and zero are indistinguishable here. Use readLong(true) to tell them apart.
	 */
	public abstract long readLong() throws PersistenceException;

	/**
	 * A null field reads as 0.
	 */
	public abstract short readShort() throws PersistenceException;

	public abstract double readDouble() throws PersistenceException;

	/**
	 * A null field reads as 0.
	 */
	public abstract byte readByte() throws PersistenceException;

	/**
	 * The byte-backed readers always throw here. The adapter returns null.
	 */
	public abstract <T> T readObject(Class<T> classe) throws PersistenceException;

	/**
	 * <pre>
	 * Obtem uma data.
	 * </pre>
	 * @return
	 * @throws PersistenceException
	 */
	public abstract Date readDate() throws PersistenceException;

	/**
	 * <pre>
	 * Obtem uma long.
	 * Se o mesmo for nulo, o retorno serah NULL
	 * </pre>
	 * @return
	 * @throws PersistenceException
	 */
	public abstract Long readLong(boolean returnAsNullWhenNull)
	throws PersistenceException;

	/**
	 * <pre>
	 * Obtem um dado BigDecimal.
	 * Se o mesmo for nulo, o retorno serah NULL
	 * </pre>
	 * @return
	 * @throws PersistenceException
	 */
	public abstract BigDecimal readBigDecimal(boolean returnAsNullWhenNull)
	throws PersistenceException;

	/**
	 * <pre>
	 * Le um boolean binario
	 * </pre>
	 * @return
	 * @throws PersistenceException
	 */
	public abstract byte readBoolean() throws PersistenceException;

	/**
	 * <pre>
	 * Le um array de bytes binario
	 * </pre>
	 * @return
	 * @throws PersistenceException
	 */
	public abstract byte[] readByteArray()
	throws PersistenceException;

}
