/*
 * Wraps one progress value so it can be sent between sides, read and written as a single byte.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class ProgressInformation extends BaseSync {

	/**
	 * A byte holds up to 127, so the documented 0 to 100 range fits without overflow.
	 */
	private byte progressValue;
	
	public ProgressInformation() {
	}
	
	public ProgressInformation(byte value) {
		this.progressValue = value;
	}
	
	/**
	 * @return value from 0 to 100
	 */
	public byte getProgressValue() {
		return this.progressValue;
	}
	
	@Override
	public void readExterno() throws IOException, ClassNotFoundException{
		this.progressValue = readByte();
	}

	@Override
	public Object[] writeExterno() throws IOException {
		return new Object[] {new Byte(this.progressValue)};
	}
}
