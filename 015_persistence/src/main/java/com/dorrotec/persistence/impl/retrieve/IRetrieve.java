package com.dorrotec.persistence.impl.retrieve;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.DatSearch;

import java.util.Set;

public interface IRetrieve
{
    /**
     * Returns the object bytes for pk.
     */
    byte[] retrieve(EntityInfo info, long pk) throws PersistenceException;

    /**
     * Recupera todos os ids, incluindo updateds.
     */
    Set<Long> retrieveAll(EntityInfo info) throws PersistenceException;

    /**
     * Returns the ids matched by search for the entity.
     */
    Set<Long> search(EntityInfo info, DatSearch search) throws PersistenceException;

    /**
     * Reports whether pk is present for the entity.
     */
    boolean containsPk(EntityInfo info, long pk) throws PersistenceException;

    /**
     * Busca usando o cacheRemoved informado. Existe uma outra do tipo onde ela
     * carrega o cacheRemoved da propria entity.
     */
    Set<Long> search(EntityCache cacheRemoved, EntityInfo info, DatSearch search) throws PersistenceException;

}
