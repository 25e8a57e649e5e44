/*
 * Runs a reload sequence when the tracked service is added. It first restores the last commit
 * through BackupUtils with the configuration's file utilities, then calls carregaObjetos on the
 * entity cache factory, and finally reloads the synchronized files manager.
 */
package com.dorrotec.dao.serialization.impl.tracker;

import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ITracker;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.persistence.impl.sync.SyncronizedFilesManager;
import com.dorrotec.persistence.impl.util.BackupUtils;

public class LoadDatsTracker implements ITracker {
	private IPersistenceConfigurationService config;
	private SyncronizedFilesManager syncronizedFilesManager;

	public LoadDatsTracker(IPersistenceConfigurationService config, SyncronizedFilesManager syncronizedFilesManager) {
		this.config = config;
		this.syncronizedFilesManager = syncronizedFilesManager;
	}

	@Override
	public void addingService(IServiceManager m, Object o) throws Exception {

		// An InvalidDatSignatureException at any step skips the remaining steps, is printed to
		// standard error and is not rethrown, so the tracker call itself still returns normally.
		try {

			BackupUtils.restoreCommit(config.getFileUtils());

			config.getEntityCacheFactory().carregaObjetos();

			syncronizedFilesManager.reload();

		} catch (InvalidDatSignatureException e) {
			e.printStackTrace();
			System.err.println(e);
		}

	}

}
