/*
 * Speed notification holding a double current speed and a byte progressId; getCurrentValue and
 * setCurrentValue read and replace the speed, and toString prints it through String.valueOf.
 */
package com.dorrotec.sync.api.notify;

public class EventMessageSpeed extends EventMessage {

	private static final long serialVersionUID = 1L;

	private double currentSpeed;

	private byte progressId;

	public EventMessageSpeed(double currentSpeed, byte progressId) {
		this.currentSpeed = currentSpeed;
		this.progressId = progressId;
	}

	public byte getProgressId() {
		return progressId;
	}

	public double getCurrentValue() {
		return currentSpeed;
	}

	public void setCurrentValue(double currentValue) {
		this.currentSpeed = currentValue;
	}

	public String toString() {
		return String.valueOf(currentSpeed);
	}

}
