/*
 * Operations on the persistence layer itself rather than on an entity: clearing all caches,
 * reporting an updated file count and validating dats.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;

public interface IPersistenceFrameworkAccess {
	
	public abstract void clearAllCaches() throws DAOException;
	public abstract int getUpdatedFileCount();
	public abstract boolean validateDats() throws DAOException;
	
}
