/*
 * Per-sync-id flags showing whether a data file, with its object count, and a removed-ids file
 * exist for an entity. Registering only sets flags and never clears them.
 */
package com.dorrotec.persistence.impl.sync;

public class SyncFileInfo {
	private int datSize;
	private boolean removed = false;
	private boolean dat = false;
	private String syncId;
	
	public SyncFileInfo(String syncId) {
		this.syncId = syncId;
	}
	
	public String getSyncId(){
		return syncId;
	}

	public boolean containsRemoved() {
		return removed;
	}

	public void registerRemoved() {
		this.removed = true;
	}

	public boolean containsDat() {
		return dat;
	}

	public void registerDat(int qtd) {
		this.dat = true;
		this.datSize = qtd;
	}

	public int getDatSize() {
		return datSize;
	}

}
