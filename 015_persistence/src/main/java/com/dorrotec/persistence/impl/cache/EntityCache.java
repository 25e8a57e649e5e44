/*
 * Keeps one entity class's uncommitted state in memory: serialized bytes of saved objects keyed by
 * primary key, keys marked for removal, and a map of search ids. Removal consults the IndexReader,
 * so only objects already stored are tracked as removed. A key in the removed set cannot be saved
 * again until removeRemovedObj clears it. clear resets all three structures and forces the index
 * reader to clear.
 */
package com.dorrotec.persistence.impl.cache;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.dat.MapSerializatorIterator;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.storage.index.IndexReader;
import com.dorrotec.persistence.impl.storage.index.NullIndexGenerator;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EntityCache
{

    private IndexReader indexReader;

    /**
     * Serialized bytes of each object saved since the last clear, keyed by primary key.
     */
    private Map<Long, byte[]> persistent;

    /**
     * Only keys that the index reader found in storage. A key is never in both this set and
     * persistent at once through setRemoved.
     */
    private Set<Long> removed;

    private Map<Integer, Set<Long>> idsOfSearch;

    public EntityCache(IndexReader indexReader) throws PersistenceException
    {
        this.indexReader = indexReader;
        this.persistent = new HashMap<Long, byte[]>();
        this.removed = new HashSet<Long>();
        this.idsOfSearch = new HashMap<Integer, Set<Long>>();
    }

    public boolean isUpdated(long id)
    {
        return persistent.containsKey(new Long(id));
    }

    public boolean isUpdated(IPrimaryKey ipk)
    {
        return isUpdated(ipk.getPK());
    }

    public void registerUpdatedObject(long pk, byte[] dados) throws PersistenceException
    {
        registerUpdatedObject(new Long(pk), dados);
    }

    /**
     * A save is refused once the key is marked removed, so a delete cannot be silently undone by a
     * later save.
     */
    public void registerUpdatedObject(Long pk, byte[] dados) throws PersistenceException
    {
        if (isRemoved(pk))
        {
            throw new PersistenceException("N\u00e3o \u00e9 possivel Salvar um Objeto que j\u00e1 foi removido");
        }
        persistent.put(pk, dados);
    }

    /**
     * Each entry is checked in key order. If one key is marked removed, the exception stops the
     * loop, and entries checked before it stay stored.
     */
    public void registerUpdatedObject(Map<Long, byte[]> registros) throws PersistenceException
    {
        Iterator<Long> it = registros.keySet().iterator();
        while (it.hasNext())
        {
            Long pk = it.next();
            registerUpdatedObject(pk, registros.get(pk));
        }
        persistent.putAll(registros);
    }

    /**
     * The DataOutputStream writes straight through to outputStream, so the class name and count
     * precede the entries written by Serializator. NullIndexGenerator is passed to Serializator as
     * the index generator.
     */
    public void serialize(OutputStream outputStream) throws PersistenceException
    {
        try
        {
            DataOutputStream out = new DataOutputStream(outputStream);
            out.writeUTF(indexReader.getEntityInfo().getEntityClass());
            out.writeInt(persistent.size());
            MapSerializatorIterator it = new MapSerializatorIterator(persistent);

            Serializator.serializeIterator(it, new NullIndexGenerator(), outputStream);
        }
        catch (IOException e)
        {
            throw new PersistenceException(e);
        }
    }

    /**
     * A live view of the map's keys, so it changes as objects are saved or removed.
     */
    public Set<Long> getUpdatedIds()
    {
        return persistent.keySet();
    }

    public byte[] getUpdatedObjectBytes(long pk)
    {
        return getUpdatedObjectBytes(new Long(pk));
    }

    public byte[] getUpdatedObjectBytes(Long pk)
    {
        return persistent.get(pk);
    }

    /**
     * A requested key with no cached bytes is mapped to null rather than skipped.
     */
    public Map<Long, byte[]> getUpdatedObjectBytes(Set<Long> ids)
    {
        Map<Long, byte[]> retorno = new HashMap<Long, byte[]>();

        Iterator<Long> it = ids.iterator();
        while (it.hasNext())
        {
            Long id = it.next();
            retorno.put(id, persistent.get(id));
        }
        return retorno;
    }

    public void removeUpdatedObject(long pk) throws PersistenceException
    {
        if (persistent.containsKey(new Long(pk)))
        {
            persistent.remove(new Long(pk));
        }
    }

    public Set<Long> getRemovedSet()
    {
        return Collections.unmodifiableSet(removed);
    }

    public void setRemoved(long pk) throws PersistenceException
    {
        setRemoved(new Long(pk));
    }

    /**
     * A negative position means the index has no stored copy. In that case only the pending save
     * is dropped, and nothing needs to be recorded as removed.
     */
    public void setRemoved(Long pk) throws PersistenceException
    {
        int pos = indexReader.getObjectPositionByPk(pk);

        if (pos >= 0)
        {
            persistent.remove(pk);
            removed.add(pk);
        }
        else
        {
            persistent.remove(pk);
        }
    }

    public boolean isRemoved(long id)
    {
        return isRemoved(new Long(id));
    }

    public boolean isRemoved(Long pk)
    {
        return removed.contains(pk);
    }

    public void removeRemovedObj(long pk)
    {
        removeRemovedObj(new Long(pk));
    }

    /**
     * Lets a key that was marked removed be saved again.
     */
    public void removeRemovedObj(Long pk)
    {
        if (removed.contains(pk))
        {
            removed.remove(pk);
        }
    }

    public boolean isRemoved(IPrimaryKey ipk)
    {
        return isRemoved(ipk.getPK());
    }

    public EntityInfo getEntityInfo() throws PersistenceException
    {
        return indexReader.getEntityInfo();
    }

    public void clear()
    {
        persistent.clear();
        removed.clear();
        clearIdsOfSearch();
        this.indexReader.forceClear();
    }

    public void setRemoved(long[] ids) throws PersistenceException
    {
        for (int i = 0; i < ids.length; i++)
        {
            setRemoved(ids[i]);
        }
    }

    /**
     * Returns the live map; CacheTransactionAction filters it per parent during commit.
     */
    public Map<Long, byte[]> getUpdatedMap()
    {
        return persistent;
    }

    /**
     * Locks on the map itself; getIdsOfSearch returns the same map, unwrapped.
     */
    public void clearIdsOfSearch()
    {
        synchronized (idsOfSearch)
        {
            idsOfSearch.clear();
        }

    }

    public Map<Integer, Set<Long>> getIdsOfSearch()
    {
        return idsOfSearch;
    }

}
