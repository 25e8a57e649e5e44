/*
 * Builds a new EntityManager on each request from the entity's EntityInfo, taken from its
 * IndexReader, the shared EntityCache for the class name, and the retrieve and persist strategies
 * kept here. The index readers, caches and PkGenerator all come from the configuration service. It
 * also checks whether an entity has stored data or a given key by asking that class's IndexReader.
 * Unless disabled in the constructor, a ForceCleanHook is registered to run at JVM shutdown.
 */
package com.dorrotec.persistence.api.management;

import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.index.PkGenerator;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.persist.IPersist;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.storage.index.IndexReader;
import com.dorrotec.persistence.impl.util.ForceCleanHook;

public class EntityManagerFactory {

	private IRetrieve retrieve;

	private IPersist persist;

	private IPersistenceConfigurationService config;

	public EntityManagerFactory(final IPersistenceConfigurationService config, final IRetrieve retrieve, final IPersist persist) throws PersistenceException {
		this(config, retrieve, persist, true);
	}

	/**
	 * Each factory built with addShutDownHook true registers one more hook with the JVM.
	 */
	public EntityManagerFactory(final IPersistenceConfigurationService config, final IRetrieve retrieve, final IPersist persist, final boolean addShutDownHook) throws PersistenceException {
		this.retrieve = retrieve;
		this.persist = persist;
		this.config = config;
		if(addShutDownHook){
			Runtime.getRuntime().addShutdownHook(new ForceCleanHook(config));
		}
	}

	public EntityManager getEntityManager(final Class classe) throws PersistenceException {
		return this.getEntityManager(classe, false);
	}

	public EntityManager getEntityManager(final Class classe, final boolean ignorarValidacaoAssinatura) throws PersistenceException {
		return this.getEntityManager(classe.getName(), ignorarValidacaoAssinatura);
	}

	public EntityManager getEntityManager(final String classe) throws PersistenceException {
		return this.getEntityManager(classe, false);
	}

	/**
	 * Only the IndexReader lookup receives ignorarValidacaoAssinatura; the cache is chosen by
	 * class name alone.
	 */
	public EntityManager getEntityManager(final String classe, final boolean ignorarValidacaoAssinatura) throws PersistenceException {
		final IndexReader reader = this.config.getIndexReaderFactory().getIndexReader(classe, ignorarValidacaoAssinatura);
		final EntityCache cache = this.config.getEntityCacheFactory().getCache(classe);
		return new EntityManager(reader.getEntityInfo(), cache, this.retrieve, this.persist, this.config, this);
	}

	/**
	 * Goes through the Class overload, so signature validation is not skipped.
	 */
	public EntityManager getEntityManager(final EntityInfo entityInfo) throws PersistenceException {
		return this.getEntityManager(entityInfo.getEntityClass());
	}

	public boolean containsDat(final Class entityClass) throws PersistenceException {
		return this.containsDat(entityClass.getName());
	}

	public boolean containsDat(final String entityClass) throws PersistenceException {
		// An index length above zero counts as having a dat.
		return this.config.getIndexReaderFactory().getIndexReader(entityClass).getEntityInfo().getIndexLength() > 0;
	}

	public boolean contains(final Class entityClass, final long pk) throws PersistenceException {
		// A position of -1 from the index reader means no object is stored under pk.
		return this.config.getIndexReaderFactory().getIndexReader(entityClass).getObjectPositionByPk(pk) != -1;
	}

	public void setRetrieve(final IRetrieve retrieve) {
		this.retrieve = retrieve;
	}

	public void setPersist(final IPersist persist) {
		this.persist = persist;
	}

	public IRetrieve getRetrieve() {
		return this.retrieve;
	}

	public IPersist getPersist() {
		return this.persist;
	}

	public IPersistenceConfigurationService getConfig() {
		return this.config;
	}

	/**
	 * Stores the generator in the shared configuration rather than in this factory.
	 */
	public void setPkGenerator(final PkGenerator pkGenerator) {
		this.config.setPkGenerator(pkGenerator);
	}
}
