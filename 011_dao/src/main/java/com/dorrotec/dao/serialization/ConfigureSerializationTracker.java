/*
 * Builds and publishes the serialization persistence stack once its services are available. A
 * default configuration supplies file utilities and the index, cache and dat reader factories.
 * Reads go through a cache facade over a sync layer over dat-file retrieval, and writes go through
 * transaction logging and the transaction manager before reaching the cache persist facade. The
 * resulting entity manager factory backs the DAO factory, the transaction manager and the data
 * source factory, which are registered as services along with a SQLite DAO factory, and the
 * transaction log file is deleted during this setup.
 */
package com.dorrotec.dao.serialization;

import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.ISqliteDAOFactoryService;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.dao.serialization.api.datasource.EntityDataSourceFactoryService;
import com.dorrotec.dao.serialization.impl.tracker.LoadDatsTracker;
import com.dorrotec.dao.sqlite.SqliteDaoFactory;
import com.dorrotec.osgi.api.services.IDataSourceFactoryService;
import com.dorrotec.osgi.api.util.ITrackerMultiple;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.DefaultPersistenceConfiguration;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.management.ITransactionManagerService;
import com.dorrotec.persistence.api.management.TransactionManager;
import com.dorrotec.persistence.api.transaction.TransactionLogFileManager;
import com.dorrotec.persistence.api.transaction.TransactionLogHook;
import com.dorrotec.persistence.api.transaction.TransactionLogPersist;
import com.dorrotec.persistence.impl.cache.CacheTransactionAction;
import com.dorrotec.persistence.impl.persist.EntityCachePersistFacade;
import com.dorrotec.persistence.impl.persist.IPersist;
import com.dorrotec.persistence.impl.persist.TransactionPersist;
import com.dorrotec.persistence.impl.retrieve.DatRetrieve;
import com.dorrotec.persistence.impl.retrieve.EntityCacheRetrieveFacade;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReaderFactory;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.sync.SyncRetrieve;
import com.dorrotec.persistence.impl.sync.SyncronizedFilesManager;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.service.IFileConfigurationService;

public class ConfigureSerializationTracker implements ITrackerMultiple {
	private IPersistenceConfigurationService config;
	private SyncronizedFilesManager syncronizedFilesManager;
	
	/**
	 * Does all wiring in one pass; the configuration created here is the same instance later
	 * registered as IPersistenceConfigurationService and shared by every component below.
	 */
	public void addedAllServices(ServiceManager manager) throws Exception {
		manager.require(IFileConfigurationService.class);
		this.config = new DefaultPersistenceConfiguration();
		FileUtils fileUtils = config.getFileUtils();		
		IndexReaderFactory indexFactory = config.getIndexReaderFactory();
		EntityCacheFactory cacheFactory = config.getEntityCacheFactory();
		// configure must come before getInstance so the shared synchronized-files manager is bound
		// to this configuration; that one instance is then used by both LoadDatsTracker and
		// SyncRetrieve.
		SyncronizedFilesManager.configure(config);
		this.syncronizedFilesManager = SyncronizedFilesManager.getInstance();
		LoadDatsTracker tracker = new LoadDatsTracker(config, syncronizedFilesManager);
		DatReaderFactory datFcty = config.getDatReaderFactory();
		// Retrieval is layered inside out: dat-file reading, then the sync wrapper, then the
		// entity cache facade, so the factory's reads reach the cache layer first.
		IRetrieve retrieve = 
			new DatRetrieve(fileUtils, 
					          datFcty,
					          indexFactory);
		retrieve = new SyncRetrieve(syncronizedFilesManager, retrieve);
		retrieve = new EntityCacheRetrieveFacade(cacheFactory, retrieve);
		IPersist persist = new EntityCachePersistFacade(config);
		// The factory starts with the plain cache persist facade because the transaction manager
		// needs the factory before the transactional persist chain can be built.
		EntityManagerFactory factory = 
			new EntityManagerFactory(config,retrieve,persist);
		ITransactionManagerService tManager = new TransactionManager(
				fileUtils, 
				indexFactory, 
				factory);		
		tManager.addTransactionAction(
				new CacheTransactionAction(fileUtils, cacheFactory, factory));
		IPersist  persist1 = 
			new TransactionLogPersist(new TransactionPersist(tManager, indexFactory,persist));
		tManager.addTransactionHook(new TransactionLogHook());
		// Swapping in the wrapped persist closes that cycle: saves now pass through transaction
		// logging and TransactionPersist, which delegates to the original facade.
		factory.setPersist(persist1);
		PocketDaoFactory pocketDaoFactory = new PocketDaoFactory(factory);
		manager.registerService(IDAOFactoryService.class, pocketDaoFactory);
		manager.registerService(ITransactionManagerService.class, tManager);
		manager.registerService(IPersistenceConfigurationService.class, config);
		// LoadDatsTracker is registered against IFileConfigurationService only after the DAO,
		// transaction and configuration services above are published.
		manager.registerTracker(IFileConfigurationService.class, tracker);
		SqliteDaoFactory sqliteDaoFactory = new SqliteDaoFactory();
		manager.registerService(ISqliteDAOFactoryService.class, sqliteDaoFactory);
		//Deletar o log de transação na inicialização.
		TransactionLogFileManager.getInstance().deleteFile();
    	// This registration goes through the ServiceManager singleton rather than the manager
    	// passed in, and wraps the same entity manager factory as the DAO factory.
    	ServiceManager
    	.getInstance()
    	.registerService(
    			IDataSourceFactoryService.class, 
    			new EntityDataSourceFactoryService(factory));		
	}	
}//ConfigureSerializationTracker
