/*
 * Carries a Vector of FileInfo entries as a log list. Its read and write are identical in shape to
 * the catalogue and delete lists. The list is null until it is set or read.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;
import java.util.Vector;

public class FileInfoLogList extends BaseSync {

	private Vector fileInfoList;
	
	/**
	 * @return Returns the fileInfoList.
	 */
	public Vector getFileInfoList() {
		return fileInfoList;
	}
	/**
	 * @param fileInfoList The fileInfoList to set.
	 */
	public void setFileInfoList(Vector fileInfoList) {
		this.fileInfoList = fileInfoList;
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		// Elements are rebuilt as FileInfo, so senders must fill the vector with that type.
		fileInfoList = readVector(FileInfo.class);
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{		
		return new Object[]{ fileInfoList };
	}
}
