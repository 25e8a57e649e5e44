/*
 * Holds the 2048-byte copy buffer size that subclasses share.
 */
package com.dorrotec.sync.api.util.zip;

public class Zip {
	protected static final int BUFFER_SIZE = 2048;
	public Zip(){
	
	}
}
