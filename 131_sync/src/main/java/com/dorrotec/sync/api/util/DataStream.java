/*
 * Returns a byte array in consecutive blocks of blockSize bytes: seek marks the next read, eos
 * turns true once a short, empty or null source is met, and resetSeek rewinds to the start.
 */
package com.dorrotec.sync.api.util;

public class DataStream {
	
	private byte[] stream;
	private int seek;
	private int blockSize;
	private boolean eos;

	public DataStream(byte[] stream, int blockSize) {
		this.stream = stream;
		this.blockSize = blockSize;
	}
	
	
	public byte[] getNext() {
		byte[] result = null;
		
		if (this.stream != null && this.stream.length > 0) {
			
			int length;
			
			// With 10 bytes and blockSize 4, calls give 4, 4, then 2 bytes; with 8 bytes the third
			// call gives an empty array.
			if (this.seek + this.blockSize > this.stream.length) {
				length = this.stream.length - this.seek;
				this.eos = true;
			} else {
				length = this.blockSize;
			}
			
			result = new byte[length];
			System.arraycopy(this.stream, this.seek, result, 0, length);
			this.seek = this.seek + length;
		} else {
			this.eos = true;
		}
		
		return result;
	}
	
	
	public void resetSeek() {
		this.seek = 0;
		this.eos = false;
	}


	public boolean isEos() {
		return this.eos;
	}		

}
