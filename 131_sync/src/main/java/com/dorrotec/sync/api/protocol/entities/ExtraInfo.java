package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

/**
 * A key and text pair. The key is a single byte, -128..127.
 */
public class ExtraInfo extends BaseSync {
	
	private byte key;
	private String value;
	
	public ExtraInfo() {
		
	}
	
	public ExtraInfo(byte key, String value) {
		setKey(key);
		setValue(value);
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		setKey(readByte());
		setValue(readString());
	}

	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		// getKey() is autoboxed to Byte, so it is written as a byte, matching readByte in
		// readExterno.
		return new Object[] { getKey(), getValue() };
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return Returns the key.
	 */
	public byte getKey() {
		return key;
	}
	/**
	 * @param key The key to set.
	 */
	public void setKey(byte key) {
		this.key = key;
	}
}
