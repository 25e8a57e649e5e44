/*
 * Abstracts where serialized record bytes and their list provider come from, so deserialization
 * can read from storage or from the entity cache.
 */
package com.dorrotec.persistence.impl.serialization.dataprovider;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.serialization.listprovider.IListProvider;

public interface IDataProvider {

	public byte[] getBytes(EntityInfo info, long pk) throws PersistenceException;

	public IListProvider getListProvider() throws PersistenceException;

}
