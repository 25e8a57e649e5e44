/*
 * Layers records kept by a SyncronizedFilesManager over another IRetrieve, so synchronized data
 * takes precedence over what the next retriever returns. A pk with a sync index is read from the
 * sync files, a pk marked deleted there counts as absent, and any other pk is delegated to next.
 */
package com.dorrotec.persistence.impl.sync;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.search.DatSearch;

import java.util.Set;

public class SyncRetrieve implements IRetrieve {
    private SyncronizedFilesManager syncManager;
    private IRetrieve next;

    public SyncRetrieve(SyncronizedFilesManager syncManager, IRetrieve next) {
        this.syncManager = syncManager;
        this.next = next;
    }

    @Override
    public byte[] retrieve(EntityInfo info, long pk) throws PersistenceException {
        SyncIndex index = syncManager.getIndex(info, pk);

        if (index == null) {
            // Returning null for a recorded deletion stops next from supplying stale bytes.
            if (syncManager.isDeleted(info, pk)) {
                return null;
            }

            return next.retrieve(info, pk);
        }

        return syncManager.getBytes(info, index);
    }

    @Override
    public Set<Long> retrieveAll(EntityInfo info) throws PersistenceException {
        Set<Long> ids = next.retrieveAll(info);
        // All pks known to the sync manager are removed, and only its updated ones are added back,
        // so deleted ones disappear. For example, next {1,2,3}, sync pks {2,3} and updated {3}
        // give {1,3}; the set from next is changed in place.
        ids.removeAll(syncManager.getPks(info));
        ids.addAll(syncManager.getUpdatedPks(info));
        return ids;
    }

    @Override
    public Set<Long> search(EntityInfo info, DatSearch datSearch) throws PersistenceException {
        Set<Long> ids = next.search(info, datSearch);
        ids.removeAll(syncManager.getPks(info));
        ids.addAll(syncManager.search(info, datSearch));
        return ids;
    }

    @Override
    public Set<Long> search(EntityCache entityCache, EntityInfo info, DatSearch datSearch) throws PersistenceException {
        // The entity cache is ignored, and results come from the merge above.
        return search(info, datSearch);
    }

    @Override
    public boolean containsPk(EntityInfo info, long pk) throws PersistenceException {
        if (syncManager.getIndex(info, pk) != null) {
            return true;
        }
        if (syncManager.isDeleted(info, pk)) {
            return false;
        }
        return next.containsPk(info, pk);
    }
}
