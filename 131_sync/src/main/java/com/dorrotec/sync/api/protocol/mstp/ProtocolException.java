package com.dorrotec.sync.api.protocol.mstp;

public class ProtocolException extends Exception {
	private static final long serialVersionUID = 1L;
	private final String errorCode;
	
	/**
	 * Constructor 
	 * @param message 
	 * @param errorCode 
	 */
	public ProtocolException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}
	/**
	 * Constructor 
	 * @param message 
	 * @param errorCode 
	 */
	public ProtocolException(String message, Byte errorCode) {
		super(message);
		this.errorCode = String.valueOf(errorCode);
	}

	/**
	 * Construtor 
	 * @param message 
	 * @param errorCode 
	 */
	public ProtocolException(String message, String errorCode, Throwable ex) {
		super(message, ex);
		this.errorCode = errorCode;
	}
	/**
	 * Construtor 
	 * @param message 
	 * @param errorCode 
	 */
	public ProtocolException(String message, Byte errorCode , Throwable ex) {
		super(message, ex);
		this.errorCode = String.valueOf(errorCode);
	}
	/**
	 * return codigo do erro
	 * @return codigo do erro
	 */
	public String getErrorCode() {
		return errorCode;
	}
}
