/*
 * Location of one object in sync data: its position and the sync id of the file that holds it,
 * stored per key by SyncEntityIndex.
 */
package com.dorrotec.persistence.impl.sync;

public class SyncIndex {

	private int position;
	private String syncId;

	public SyncIndex( int position, String syncId ) {
		this.position = position;
		this.syncId = syncId;
	}

	public int getPosition() {
		return position;
	}

	public String getSyncId() {
		return syncId;
	}

}
