/*
 * Serves record bytes from an EntityCache's updated objects and hands back one list provider fixed
 * at construction.
 */
package com.dorrotec.persistence.impl.serialization.dataprovider;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.serialization.listprovider.IListProvider;

public class EntityCacheDataProvider implements IDataProvider{

	private EntityCache cache;
	private IListProvider listProvider;
	
	public EntityCacheDataProvider(EntityCache cache, IListProvider listProvider) {
		this.cache = cache;
		this.listProvider = listProvider;
	}

	@Override
	public byte[] getBytes(EntityInfo info, long pk) throws PersistenceException {
		// The EntityInfo argument is not used; the lookup goes by primary key alone.
		return this.cache.getUpdatedObjectBytes(pk); 
	}

	@Override
	public IListProvider getListProvider() throws PersistenceException {
		// The same instance is returned on every call.
		return listProvider;
	}

}
