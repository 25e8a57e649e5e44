/*
 * Serves stored record bytes and existence checks from an IRetrieve, and builds list providers
 * over the same retrieve and entity manager factory.
 */
package com.dorrotec.persistence.impl.serialization.dataprovider;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.serialization.listprovider.DefaultListProvider;
import com.dorrotec.persistence.impl.serialization.listprovider.IListProvider;

public class DefaultDataProvider implements IDataProvider {

	private IRetrieve retrieve;
	private EntityManagerFactory emf;
	
	public DefaultDataProvider(IRetrieve retrieve,  EntityManagerFactory emf) {
		this.retrieve = retrieve;
		this.emf = emf;
	}
	
	/**
	 * Not declared by IDataProvider, so callers need this concrete type to use it.
	 */
	public boolean exists(EntityInfo info, long pk) throws PersistenceException {
		return this.retrieve.containsPk(info, pk);
	}
	
	@Override
	public byte[] getBytes(EntityInfo info, long pk) throws PersistenceException {
		// Returned unchanged; a null here makes DefaultSerializator.deserialize return null.
		byte[] b = this.retrieve.retrieve(info, pk);
		return b;
	}

	@Override
	public IListProvider getListProvider() throws PersistenceException {
		// A new DefaultListProvider is built on every call, sharing this provider's retrieve and
		// factory.
		return new DefaultListProvider(this.emf, this.retrieve);
	}
}
