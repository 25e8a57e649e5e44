/*
 * Wraps a raw byte array as one protocol message. The array is read and written as a single value,
 * and it is held by reference, not copied.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class DataTransfer extends BaseSync {

	private byte[] data = null;
	
	
	public DataTransfer() {
		
	}
	
	public DataTransfer(byte[] data) {
		this.data = data;		
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		// Replaces any array passed to the constructor with the one read from the stream.
		data = readByteArray();
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		return new Object[] { data };
	}

	/**
	 * @return Returns the data.
	 */
	public byte[] getData() {
		return data;
	}
	/**
	 * @param data The data to set.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
}
