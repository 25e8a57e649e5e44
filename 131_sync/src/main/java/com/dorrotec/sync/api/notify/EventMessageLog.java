/*
 * Log notification with a text, a level byte (LEVEL_DEBUG, LEVEL_INFO or LEVEL_ERROR) and an
 * optional attached Throwable.
 */
package com.dorrotec.sync.api.notify;

public class EventMessageLog extends EventMessage {

	private static final long serialVersionUID = 1L;
	public static final byte LEVEL_DEBUG = 20;
	public static final byte LEVEL_INFO = 21;
	public static final byte LEVEL_ERROR = 22;	
	private String message = null;
	private byte level = 0;
	
	/**
	 * Side effect: whenever an exception is attached, each call prints its stack trace to standard
	 * error before returning the message.
	 */
	public String toString() {
		if (exception != null)
			exception.printStackTrace();
		
		return message;
	}

	public EventMessageLog(String message, byte level) {
		super();
		this.message = message;
		this.level = level;
	}

	public String getMessage() {
		return message;
	}

	public byte getLevel() {
		return level;
	}
	
	private Throwable exception = null;

	public void setException(Throwable exception) {
		this.exception = exception;
	}

	public Throwable getException() {
		return exception;
	}
	
}
