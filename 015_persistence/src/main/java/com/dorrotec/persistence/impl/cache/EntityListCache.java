/*
 * Holds, for one list field of an entity class, the updated child id arrays keyed by owner primary
 * key. It also keeps the list's name, its type string and the mxn flag, which are only stored and
 * read back.
 */
package com.dorrotec.persistence.impl.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EntityListCache
{

    // Map<owner, ids>
    private Map updatedLists = new HashMap();

    private String entityClass;

    private String listName;

    private boolean mxn;

    private String listType;

    public EntityListCache(String entityClass, String listName, String listType, boolean mxn)
    {
        this.entityClass = entityClass;
        this.listName = listName;
        this.mxn = mxn;
        this.listType = listType;
    }

    /**
     * Replaces any array already cached for that owner. The array is stored as passed, not copied.
     */
    public void cacheList(long id, long[] ids)
    {
        updatedLists.put(new Long(id), ids);
    }

    public Map getUpdatedLists()
    {
        return updatedLists;
    }

    public boolean isUpdated(long pk)
    {
        return updatedLists.containsKey(new Long(pk));
    }

    /**
     * An owner with no cached list maps to null in the result.
     */
    public Map getIds(Set ids)
    {
        Map retorno = new HashMap();
        Iterator it = ids.iterator();
        Long id;
        while (it.hasNext())
        {
            id = (Long) it.next();
            retorno.put(id, getIds(id));
        }
        return retorno;
    }

    public long[] getIds(Long pk)
    {
        return (long[]) updatedLists.get(pk);
    }

    public long[] getIds(long pk)
    {
        return getIds(new Long(pk));
    }

    public String getListName()
    {
        return listName;
    }

    public boolean isMxn()
    {
        return mxn;
    }

    public String getListType()
    {
        return listType;
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void removeList(long pk)
    {
        Long key = new Long(pk);
        if (updatedLists.containsKey(key))
        {
            updatedLists.remove(key);
        }
    }

    public void cacheList(Map listas)
    {
        updatedLists.putAll(listas);
    }

    /**
     * A live view of the map's keys, so it reflects later cacheList and removeList calls.
     */
    public Set getParentIds()
    {
        return updatedLists.keySet();
    }
}
