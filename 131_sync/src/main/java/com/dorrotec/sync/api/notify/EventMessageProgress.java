/*
 * Progress notification holding a current value and a progressId, both bytes; setCurrentValue
 * replaces the value and toString prints it in decimal.
 */
package com.dorrotec.sync.api.notify;

public class EventMessageProgress extends EventMessage {

	private static final long serialVersionUID = 1L;

	private byte currentValue;

	private byte progressId;

	public EventMessageProgress(byte currentValue, byte progressId) {
		this.currentValue = currentValue;
		this.progressId = progressId;
	}

	public byte getProgressId() {
		return progressId;
	}

	public byte getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(byte currentValue) {
		this.currentValue = currentValue;
	}

	public String toString() {
		return String.valueOf(currentValue);
	}

}
