/*
 * Writes one entity's sync package files for a given sync id. generateData deletes the old data
 * file, then serializes the entity list into a fresh one, using a sync index generator for primary
 * keys and a no-op list writer. Last it rewrites the delete file from removedIds, which by then
 * also holds the key of every written entity. The data file is written only when there are
 * entities or force is set, but the delete file is written on every call.
 */
package com.dorrotec.persistence.impl.sync;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.dat.DefaultSerializatorIterator;
import com.dorrotec.persistence.impl.storage.dat.ISerializatorIterator;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.storage.index.IIndexGenerator;
import com.dorrotec.persistence.impl.storage.list.NullListWriter;
import com.dorrotec.persistence.impl.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Sync {
	private int syncId;
	private FileUtils fileUtils;

	public Sync(int syncId, FileUtils fileUtils) {
		getClass().hashCode();
		this.syncId = syncId;
		this.fileUtils = fileUtils;
	}

	/**
	 * removedIds must be a mutable set whenever entities are written, because each written key is
	 * added to it.
	 */
	public void generateData(EntityInfo info, List entityList, Set removedIds, boolean force) throws IOException, PersistenceException {
		File datFile = new File( SyncFileUtils.getSyncDat(syncId, info, fileUtils));
		// The delete comes first so that a run with no entities and no force leaves no data file
		// from an earlier run.
		datFile.delete();
		
		// With force, an empty list still produces a data file with no entities.
		if( (entityList!=null && entityList.size()>0) || force ){
			if (entityList == null) {
				entityList = Collections.EMPTY_LIST;
			}
			// Every written entity's key also goes into the removed set. Example: removedIds {4}
			// and entities with keys 7 and 9 put {4,7,9} in the delete file.
			for (Iterator it = entityList.iterator(); it.hasNext();) {
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				removedIds.add(new Long(ipk.getPK()));
			}

			IIndexGenerator pkGenerator = new SyncPKIndexGenerator(info, syncId, fileUtils);
			FileOutputStream fileOut = new FileOutputStream(datFile);
			NullListWriter lw = new NullListWriter();
			ISerializatorIterator sit = new DefaultSerializatorIterator(info, entityList, lw);
			Serializator.serializeIterator(sit, pkGenerator, fileOut);
			fileOut.close();
			// The key generator is finished only after the data stream has been closed.
			pkGenerator.finish();
		}

		// The delete file is rebuilt on every call, even when no data file was written.
		File deleteFile = new File( SyncFileUtils.getDeleteDat(syncId, info, fileUtils) );
		deleteFile.delete();
		Serializator.writeRemovedFile(deleteFile, info, removedIds);
	}

}
