/*
 * A service that clears all caches, the parameter caches, or the ids held by search caches.
 */
package com.dorrotec.osgi.api.services;

public interface IEntityCacheService extends IService {

    void clearAllCaches() throws Exception;

    void clearParamsCaches() throws Exception;

    void cleanIdsOfSearchCaches() throws Exception;
}
