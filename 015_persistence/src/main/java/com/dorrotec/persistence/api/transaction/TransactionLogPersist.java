/*
 * Wraps another IPersist. Each registration goes to the wrapped persist first and is written to
 * the transaction log only when that call returns true, so the log holds only registrations the
 * next layer accepted. Exceptions from that layer propagate before anything is logged.
 */
package com.dorrotec.persistence.api.transaction;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.persist.IPersist;
import com.dorrotec.util.api.Clazz;

public class TransactionLogPersist implements IPersist {

	private final IPersist nextPersist;

	public TransactionLogPersist(IPersist nextPersist) {
		this.nextPersist = nextPersist;
	}

	public boolean registerRemovedObject(String entityClass, long pk) throws PersistenceException {
		boolean ret = false;

		if (nextPersist.registerRemovedObject(entityClass, pk)) {
			TransactionLogFileManager.getInstance().writeRemoveOperation(Clazz.getSimpleName(entityClass), pk);
			ret = true;
		}

		return ret;
	}

	public boolean registerUpdatedObject(String entityClass, long pk, byte[] object) throws PersistenceException {
		boolean ret = false;
		if (nextPersist.registerUpdatedObject(entityClass, pk, object)) {
			// An update entry logs the simple class name and the raw bytes but not the pk; a
			// removal logs the pk.
			TransactionLogFileManager.getInstance().writeUpdateOperation(Clazz.getSimpleName(entityClass), object);
			ret = true;
		}
		return ret;
	}

}
