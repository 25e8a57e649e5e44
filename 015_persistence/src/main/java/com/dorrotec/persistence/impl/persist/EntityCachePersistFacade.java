/*
 * Records removals and updates of entity rows in the per-class entity cache that the
 * configuration's cache factory supplies. A removal marks the key as removed and drops any pending
 * update for it. An update is refused once a key is marked removed, so a removed key cannot come
 * back through this path.
 */
package com.dorrotec.persistence.impl.persist;

import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityCache;

public class EntityCachePersistFacade implements IPersist
{

    private IPersistenceConfigurationService config;

    public EntityCachePersistFacade(IPersistenceConfigurationService config)
    {
        this.config = config;
    }

    private EntityCache getCache(String entityClass) throws PersistenceException
    {
        return config.getEntityCacheFactory().getCache(entityClass);
    }

    public boolean registerRemovedObject(String entityClass, long pk) throws PersistenceException
    {
        boolean result = false;
        EntityCache cache = getCache(entityClass);
        // A key that is already removed returns false, so only the first removal of a key reports
        // true.
        if (cache.isRemoved(pk))
        {
            result = false;
        }
        else
        {
            // The pending update is dropped after marking, so the cache never holds both an update
            // and a removal for the same key.
            cache.setRemoved(pk);
            /**
             * remove do updated caso tenha
             */
            cache.getUpdatedMap().remove(new Long(pk));
            result = true;
        }
        return result;
    }

    public boolean registerUpdatedObject(String entityClass, long pk, byte[] object) throws PersistenceException
    {
        boolean result = false;
        EntityCache cache = getCache(entityClass);
        // An update on a removed key is rejected with false, and the cache is not touched.
        if (!cache.isRemoved(pk))
        {
            cache.registerUpdatedObject(pk, object);
            result = true;
        }
        else
        {
            result = false;
        }
        return result;

    }

}
