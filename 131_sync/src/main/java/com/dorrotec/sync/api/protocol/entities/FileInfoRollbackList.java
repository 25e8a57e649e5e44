/*
 * Carries a Vector as a rollback list, but its elements are FilesRollbackInformation rather than
 * FileInfo. This differs from the other list messages in this package. The field is null until it
 * is set or read.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;
import java.util.Vector;

public class FileInfoRollbackList extends BaseSync {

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
		// Uses FilesRollbackInformation as the element type, so entries carry an error text and
		// file names rather than paths and CRCs.
		fileInfoList = readVector(FilesRollbackInformation.class);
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
