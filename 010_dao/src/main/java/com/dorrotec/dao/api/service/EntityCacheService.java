/*
 * Forwards cache-clearing requests to the IPersistenceFrameworkAccess from
 * DAOFactory.getFactory(). Each method fetches that access again and makes one call on it, and any
 * DAOException goes to the caller.
 */
package com.dorrotec.dao.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;
import com.dorrotec.osgi.api.services.IEntityCacheService;

public class EntityCacheService implements IEntityCacheService  {


    public void cleanIdsOfSearchCaches() throws DAOException {
        final IPersistenceFrameworkAccess persistenceFrameworkAccess = this.getPersistenceFrameworkAccess();
        persistenceFrameworkAccess.cleanIdsOfSearchCaches();
    }

    @Override
    public void clearParamsCaches() throws DAOException {
        IPersistenceFrameworkAccess persistenceFrameworkAccess = this.getPersistenceFrameworkAccess();
        persistenceFrameworkAccess.clearParamsCaches();
    }

    @Override
    public void clearAllCaches() throws DAOException {
        IPersistenceFrameworkAccess persistenceFrameworkAccess = this.getPersistenceFrameworkAccess();
        persistenceFrameworkAccess.clearAllCaches();
    }

    /**
     * Looked up on every call rather than kept in a field, so the service holds no state and uses
     * whatever access object the factory returns at that moment.
     */
    private IPersistenceFrameworkAccess getPersistenceFrameworkAccess() throws DAOException {
        final IPersistenceFrameworkAccess persistenceFrameworkAccess = DAOFactory.getFactory().getPersistenceFrameworkAccess();
        return persistenceFrameworkAccess;
    }

}
