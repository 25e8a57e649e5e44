/*
 * Collects one entity class's state across sync packages. cache maps a key to where its object
 * sits in sync data, and pks holds keys whose locally stored objects are affected. files tracks,
 * per sync id, which files exist. From these it derives deleted keys (in pks but not in cache),
 * new keys (in cache but not in the local index) and the sorted local positions of every key in
 * pks.
 */
package com.dorrotec.persistence.impl.sync;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.index.IndexReader;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.array.LongArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyncEntityIndex {
	/**
	 * Key to location in sync data; a later add for the same key replaces the earlier one.
	 */
	private Map<Long, SyncIndex> cache = new HashMap<Long, SyncIndex>();
	private Set<Long> pks = new HashSet<Long>();
	/**
	 * Sync id to SyncFileInfo, filled lazily by getSyncFile.
	 */
	private Map files = new HashMap();
	private String entityClass;
	
	public SyncEntityIndex(String entityClass) {
		this.entityClass = entityClass;
	}
	
	public void add( long pk, SyncIndex index ){
		cache.put( new Long(pk), index );
	}
	
	public void addPk( long pk ){
		this.pks.add(new Long(pk));
	}
	
	public SyncIndex getIndex( long pk ){
		return getIndex( new Long(pk) );
	}
	
	private SyncIndex getIndex( Long pk ){
		// Returns null for a key with no sync location.
		return (cache.containsKey(pk)) ? cache.get(pk) : null;
	}

	/**
	 * Order follows HashSet iteration, not key order.
	 */
	public long[] getPks() {
		long pks[] = new long[this.pks.size()];
		Iterator<Long> it = this.pks.iterator();
		int s=0;
		while( it.hasNext() ){
			pks[s++] = it.next().longValue();
		}
		return pks;
	}
	
	public Set<Long> getPkSet(){
		return pks;
	}
	
	/**
	 * Both this and getObjectPksArray return the live key view, so removing from it also removes
	 * entries from cache.
	 */
	public Set getObjectPks() {
		return cache.keySet();
	}

	public Set<Long> getObjectPksArray() {
		return cache.keySet();
	}

	/**
	 * Example: pks {5,7} and cache {7} make 5 deleted but not 7, and 9 is not deleted because it
	 * is in neither.
	 */
	public boolean isDeleted(long pk) {
		Long opk = new Long(pk);
		return pks.contains(opk) && !cache.keySet().contains(opk);
	}

	/**
	 * Example: cache {1,2,3} and local index ids {2,3,4} give {1}.
	 */
	public Set<Long> newIds(IndexReaderFactory factory) throws PersistenceException {
		IndexReader reader = factory.getIndexReader(entityClass, true);
		Set<Long> ids = reader.readAllIds();
		Set<Long> result = new HashSet<Long>(cache.keySet());
		for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
			result.remove(it.next());
		}
		return result;
	}

	public Set<Long> modifiedIds() throws PersistenceException {
		return cache.keySet();
	}

	/**
	 * Same rule as isDeleted, applied to every key in pks at once.
	 */
	public Set<Long> deletedIds() {
		Set<Long> result = new HashSet<Long>(pks);
		for( Iterator<Long> it=cache.keySet().iterator(); it.hasNext(); ){
			result.remove(it.next());
		}
		return result;
	}

	public long[] getInvalidPositions(IndexReaderFactory factory) throws PersistenceException {
		IndexReader reader = factory.getIndexReader(entityClass, true);
		long positions[] = new long[pks.size()];
		Iterator<Long> it = pks.iterator();
		int s=0;
		while( it.hasNext() ){
			Long pk = it.next();
			// A negative position means the key is not in the local index; it is skipped, and the
			// array is trimmed to the count found.
			int pos =reader.getObjectPositionByPk(pk);
			if( pos>=0 )
				positions[s++] = pos;
		}
		positions = LongArrayUtils.resize(positions, s);
		Arrays.sort(positions);
		return positions;
	}

	/**
	 * Creates the info on first request, so repeated calls for the same id share one object.
	 */
	public SyncFileInfo getSyncFile(String syncId) {
		if( !files.containsKey(syncId) ){
			files.put( syncId, new SyncFileInfo(syncId) );
		}
		return (SyncFileInfo) files.get(syncId);
	}

	/**
	 * Building these names also creates the dat, index and deleted directories as a side effect.
	 * File order follows HashMap iteration.
	 */
	public List getFiles(FileUtils fileUtils) {
		Iterator it = files.keySet().iterator();
		List fileNames = new ArrayList();
		while( it.hasNext() ){
			String syncId = (String) it.next();
			SyncFileInfo files = (SyncFileInfo) this.files.get(syncId);
			if( files.containsDat() ){
				fileNames.add( SyncFileUtils.getDat(syncId, entityClass, fileUtils) );
				fileNames.add( SyncFileUtils.getIndexDat(syncId, entityClass, fileUtils) );
			}
			if( files.containsRemoved() ){
				fileNames.add( SyncFileUtils.getDeleteDat(syncId, entityClass, fileUtils) );
			}
		}
		return fileNames;
	}

	public Collection getSyncFiles() {
		return files.values();
	}
	
}
