/*
 * Notification holding a text line and a state, SUCESS_STATE or FAIL_STATE, plus an optional error
 * code; toString returns the text, which setMessage can replace after construction.
 */
package com.dorrotec.sync.api.notify;

public class EventMessageInfo extends EventMessage {
	
	private static final long serialVersionUID = 1L;
	
	public static final byte SUCESS_STATE = 1;
	public static final byte FAIL_STATE = 2;

	private String message;
	private byte state;
	private String codeError;
	
	public EventMessageInfo(String message, byte state) {
		super();
		this.message = message;
		this.state = state;
	}

	/**
	 * Only this constructor sets codeError; the two-argument one leaves it null.
	 */
	public EventMessageInfo(String message, byte state, String errorCode) {
		this(message, state);
		this.codeError = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String toString() {
		return this.message;
	}

	public byte getState() {
		return state;
	}

	public String getCodeError() {
		return codeError;
	}
}
