/*
 * Bundles three FileInfo vectors (changed, deleted and log entries) into one message. readExterno
 * takes them in that fixed order, and writeExterno returns them in the same order. Swapping either
 * side would put entries in the wrong list. Each field is null until read or set.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;
import java.util.Vector;

public class FileInfoToExchange extends BaseSync {

	
	private Vector fileInfoChangedList;
	
	private Vector fileInfoDeletedList;
	
	private Vector fileInfoLogsList;
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		// The order changed, deleted, logs must match the array built in writeExterno.
		fileInfoChangedList = readVector(FileInfo.class);	
		fileInfoDeletedList = readVector(FileInfo.class);
		fileInfoLogsList = readVector(FileInfo.class);
	}
	
	/*
	 * getters & setters
	 */
	
	public Vector getFileInfoChangedList() {
		return fileInfoChangedList;
	}

	public void setFileInfoChangedList(Vector fileInfoChangedList) {
		this.fileInfoChangedList = fileInfoChangedList;
	}

	public Vector getFileInfoDeletedList() {
		return fileInfoDeletedList;
	}

	public void setFileInfoDeletedList(Vector fileInfoDeletedList) {
		this.fileInfoDeletedList = fileInfoDeletedList;
	}

	public Vector getFileInfoLogsList() {
		return fileInfoLogsList;
	}

	public void setFileInfoLogsList(Vector fileInfoLogsList) {
		this.fileInfoLogsList = fileInfoLogsList;
	}


	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		return new Object[]{ fileInfoChangedList, fileInfoDeletedList, fileInfoLogsList };
	}
}
