/*
 * Holds the result of IO.mergeFileInfoList: FileInfo entries to send (new or changed CRC) and
 * destination-only entries to delete; both Vectors stay null until set.
 */
package com.dorrotec.sync.api.util;

import java.util.Vector;

public class MergeInfo {
	
	private Vector filesToDelete = null;
	private Vector filesToSend = null;
	
	public Vector getFilesToDelete() {
		return filesToDelete;
	}
	
	public void setFilesToDelete(Vector filesToDelete) {
		this.filesToDelete = filesToDelete;
	}
	
	public Vector getFilesToSend() {
		return filesToSend;
	}
	
	public void setFilesToSend(Vector filesToSend) {
		this.filesToSend = filesToSend;
	}

}
