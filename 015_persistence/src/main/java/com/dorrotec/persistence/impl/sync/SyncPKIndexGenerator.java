/*
 * Collects primary-key/position pairs for one entity class during a sync and, on finish, writes
 * them to a binary index file for this sync id. The pairs are held as IndexItem objects in a
 * TreeSet, so the file gets them in the set's iteration order, and an item the set treats as equal
 * to one it already holds is dropped.
 */
package com.dorrotec.persistence.impl.sync;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.index.IIndexGenerator;
import com.dorrotec.persistence.impl.storage.index.IndexItem;
import com.dorrotec.persistence.impl.util.FileUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeSet;

public class SyncPKIndexGenerator implements IIndexGenerator {
    private EntityInfo info;
    private int syncId;
    private TreeSet treeSet;
    private FileUtils fileUtils;

    public SyncPKIndexGenerator(EntityInfo info, int syncId, FileUtils fileUtils) {
        this.info = info;
        this.syncId = syncId;
        this.treeSet = new TreeSet();
        this.fileUtils = fileUtils;
    }

    /**
     * Does nothing, because the entity info and file utilities are supplied through the
     * constructor.
     */
    public void init(EntityInfo info, String attribute, FileUtils fileUtils) throws PersistenceException {}

    @Override
    public void add(long pk, int position) {
        treeSet.add(new IndexItem(pk, position));
    }

    @Override
    public void finish() throws PersistenceException {
        try {
            String entityClass = info.getEntityClass();
            // Any earlier index file for the same sync id and entity class is removed, and the
            // file is rewritten from scratch.
            File datIndexFile = new File(SyncFileUtils.getSyncIndexDat(syncId, entityClass, fileUtils));
            datIndexFile.delete();
            FileOutputStream fileOut = new FileOutputStream(datIndexFile);
            DataOutputStream dataOut = new DataOutputStream(fileOut);
            dataOut.writeUTF(info.getEntityClass());
            // The count comes before the entries so that a reader knows how many 12-byte
            // pk/position records follow. With two items, the body after the name is 4 + 2 × 12 =
            // 28 bytes.
            dataOut.writeInt(treeSet.size());
            Iterator iterator = treeSet.iterator();
            while (iterator.hasNext()) {
                IndexItem index = (IndexItem) iterator.next();
                dataOut.writeLong(index.getPk());
                dataOut.writeInt(index.getPosition());
            }
            fileOut.close();
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }
}
