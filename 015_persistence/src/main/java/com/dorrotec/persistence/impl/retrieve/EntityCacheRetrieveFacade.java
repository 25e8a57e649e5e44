/*
 * Puts the entity cache in front of another IRetrieve, so that pending removals hide keys and
 * pending updates override or add them. Single lookups prefer cached update bytes and fall back to
 * the next link. Id listings and searches take the next link's ids, drop removed keys and merge in
 * updated ones. Search results from the next link are memoised per entity and search in the
 * cache's idsOfSearch map. The limit sent to the next link is widened by the number of removed
 * keys so that filtering does not leave the result short.
 */
package com.dorrotec.persistence.impl.retrieve;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.DatSearch;
import com.dorrotec.util.api.key.KeyUtils;
import com.dorrotec.util.api.time.Cronometro;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class EntityCacheRetrieveFacade implements IRetrieve
{

    private EntityCacheFactory factory;
    private IRetrieve nextRetrieve;

    public EntityCacheRetrieveFacade(EntityCacheFactory factory, IRetrieve next)
    {
        super();
        this.factory = factory;
        this.nextRetrieve = next;
    }

    public byte[] retrieve(EntityInfo info, long pk) throws PersistenceException
    {
        byte[] obj = null;
        EntityCache cache = factory.getCache(info);
        // A removed key yields null without asking the next link, even if the data files still
        // hold it.
        if (cache.isRemoved(pk))
        {
            obj = null;
        }
        else
        {
            obj = cache.getUpdatedObjectBytes(pk);
            if (obj == null)
            {
                /**
                 * Vai para o próximo
                 */
                obj = nextRetrieve.retrieve(info, pk);
            }
        }
        return obj;
    }

    public Set<Long> retrieveAll(EntityInfo info) throws PersistenceException
    {
        EntityCache cache = factory.getCache(info);
        Set<Long> ids = nextRetrieve.retrieveAll(info);

        // The set returned by the next link is modified in place. Removal comes before addition,
        // so a key present in both cache sets ends up in the result.
        ids.removeAll(cache.getRemovedSet());
        ids.addAll(cache.getUpdatedIds());
        return ids;
    }

    public Set<Long> search(EntityCache cacheRemoved, EntityInfo info, DatSearch search) throws PersistenceException
    {
        Cronometro c = null;
        // Timing and logging run only when any one of these three system properties is set,
        // whatever its value.
        boolean showSql = System.getProperty("sim3g.debug") != null
                || System.getProperty("sim3g.debug.show_sql") != null
                || System.getProperty("sim3g.debug.show_sql.show_result_set") != null;
        if (showSql)
        {
            c = new Cronometro().start();
        }
        EntityCache cacheUpdated = factory.getCache(info);
        // Removed keys and the memo map come from the passed cache, while updated objects come
        // from the entity's own cache. The one-argument search passes the same cache for both.
        Set<Long> removedSet = cacheRemoved.getRemovedSet();
        Map<Integer, Set<Long>> idsOfSearchCache = cacheRemoved.getIdsOfSearch();
        boolean inCache;
        /**
         * Esta chamada indica para o search se ele pode configurar
         * a BD para otimizar a busca.
         */
        search.configure();
        Set<Long> ids;
        int maxResults = search.getMaxResults();
        int requestedMax = maxResults;
        // Example: a limit of 10 with 3 removed keys asks the next link for 13, while requestedMax
        // keeps 10 for trimming. A limit of zero or less means unlimited and is left unchanged.
        if (maxResults > 0)
        {
            int qtdRemovidos = removedSet.size();
            if (qtdRemovidos > 0)
            {
                maxResults += qtdRemovidos;
                search.setMaxResults(maxResults);
            }

        }

        /**
         * Verifica se jah estiver no cache e Adiciona todos os ids.
         */
        Integer key = KeyUtils.generateHashCode(new Object[] { info, search });
        // The check and the fill run under one lock on the map, so within this method two
        // concurrent searches with the same key query the next link only once.
        synchronized (idsOfSearchCache)
        {
            if (!(inCache = idsOfSearchCache.containsKey(key)))
            {
                ids = nextRetrieve.search(info, search);
                /**
                 * Coloca no cache os ids a serem retornados daquela pesquisa
                 */

                idsOfSearchCache.put(key, new TreeSet<Long>(ids));
            }
            else
            {
                // The memoised set is copied so that the filtering below never alters the cached
                // entry.
                ids = new TreeSet<Long>(idsOfSearchCache.get(key));
            }
        }
        /**
         * Remove os removidos e updated visto que os mesmos podem estar inseridos no
         * resultado antigo.
         */
        Set<Long> updatedSet = cacheUpdated.getUpdatedIds();
        ids.removeAll(removedSet);
        // Updated keys are dropped because their stored values may be stale. They are added back
        // below only if their current bytes satisfy the search.
        ids.removeAll(updatedSet);
        // containsMaxResults is false for any limit of zero or less, so unlimited searches always
        // take this branch.
        if (!containsMaxResults(ids, requestedMax))
        {
            for (Long pk : updatedSet)
            {
                byte[] data = cacheUpdated.getUpdatedObjectBytes(pk);
                if (search.compare(data, 0))
                {
                    // The value added is the one getSearchedValue extracts from the updated bytes
                    // at offset 0, not the loop key itself.
                    ids.add(search.getSearchedValue(data, 0));
                }
                // Checked after each candidate, so merging stops as soon as the original limit is
                // reached.
                if (containsMaxResults(ids, requestedMax))
                {
                    break;
                }
            }
        }
        else
        {
            //retirar o excedente
            if (maxResults > 0)
            {
                if (ids.size() > requestedMax)
                {
                    // Keeps the first requestedMax ids in the set's iteration order, ascending for a
                    // cached hit, and removes the rest.
                    Iterator<Long> it = ids.iterator();
                    for (int i = 0; i < requestedMax; i++)
                    {
                        it.next();
                    }
                    while (it.hasNext())
                    {
                        it.next();
                        it.remove();
                    }
                }
            }
        }
        if (showSql)
        {
            // c is not null here because it was started under the same showSql value.
            long time = c.stop().getTimeMilis();
            WSSQLUtils.printSQL(search, inCache, time, ids);
        }
        return ids;
    }

    private boolean containsMaxResults(Set<Long> ids, int maxResults)
    {
        // Example: a limit of 5 with 5 ids gives true, and a limit of 0 gives false whatever the
        // size.
        boolean stop = (maxResults > 0 && ids.size() >= maxResults);
        return stop;
    }

    public Set<Long> search(EntityInfo info, DatSearch search) throws PersistenceException
    {
        // The entity's own cache serves as the source of both removed keys and memoised searches.
        EntityCache cache = factory.getCache(info);
        return search(cache, info, search);
    }

    public boolean containsPk(EntityInfo info, long pk) throws PersistenceException
    {
        // Existence checks bypass the cache, so removed keys and keys held only as updates are
        // reported as the next link sees them.
        return nextRetrieve.containsPk(info, pk);
    }

}
