package com.dorrotec.persistence.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;

/**
 * Interface used to create generated classes that transform java data into bytes to be subsequently written.
 */
public interface IMapper {

	/**
	 * Gets the signature of this {@link IMapper mapper}.
	 * 
	 * @return
	 */
	public long getSignature();

	/**
	 * Writes the entity data into the writer
	 * 
	 * @throws PersistenceException
	 */
	public void write(IEntityWriter writer, IPrimaryKey entity) throws PersistenceException;

	/**
	 * Read and return the data from the reader
	 * 
	 * @param reader
	 * @param existingObject
	 * @return
	 * @throws PersistenceException
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey existingObject) throws PersistenceException;

	/**
	 * Read and return other data from the reader and not setted in the
	 * {@link IMapper#read(IEntityReader, IPrimaryKey)} method
	 * 
	 * @param reader
	 * @param existingObject
	 * @return
	 * @throws PersistenceException
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey existingObject) throws PersistenceException;

	/**
	 * Gets the available fields names matching this mapper
	 * 
	 * @return
	 * @throws PersistenceException
	 */
	public String[] getFields() throws PersistenceException;

	public String[] getIndexes();

	public IPrimaryKey createInstance(long pkObj);

	public ILazy createLazyInstance(long pkObj);

	public Class getParentEntity();

	public int getParentFieldIndex();
}
