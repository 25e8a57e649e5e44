/*
 * Base thread for clearing search-cache ids in every IEntityCacheService registered with
 * ServiceManager; subclasses decide when a pass runs. Any Throwable is printed and ends that pass,
 * so later services in the list are skipped.
 */
package com.dorrotec.persistence.api.management.clean;

import com.dorrotec.osgi.api.services.IEntityCacheService;
import com.dorrotec.osgi.api.util.ServiceManager;

import java.util.List;

public abstract class AIdsCacheClean extends Thread {

    protected void cleanIdsOfSearchCaches() {
        List services = ServiceManager.getList(IEntityCacheService.class);
        try {
            for (IEntityCacheService entityCacheService : (List<IEntityCacheService>) services) {
                entityCacheService.cleanIdsOfSearchCaches();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
