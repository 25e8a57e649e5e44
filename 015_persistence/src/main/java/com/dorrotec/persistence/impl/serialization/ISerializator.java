/*
 * Declares the two-way conversion between an entity and its stored byte record: deserialize reads
 * through an IDataProvider and serialize writes list fields through an IListWriter.
 */
package com.dorrotec.persistence.impl.serialization;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.serialization.dataprovider.IDataProvider;
import com.dorrotec.persistence.impl.storage.list.IListWriter;

public interface ISerializator {

	public IPrimaryKey deserialize(EntityInfo entityInfo, long pk, IDataProvider provider) throws PersistenceException;

	public byte[] serialize(IPrimaryKey primaryKey, EntityInfo info, IListWriter listWriter) throws PersistenceException;

}
