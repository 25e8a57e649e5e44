/*
 * Unchecked counterpart of WSException with the same optional parametros array; every constructor
 * that takes a cause also prints that cause's stack trace at construction, so a null cause throws
 * NullPointerException there.
 */
package com.dorrotec.util.api.exception;

public class WSRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 3557481294042302916L;

	private Object[] parametros;

	public WSRuntimeException() {}

	public Object[] getParametros() {
		return parametros;
	}

	public WSRuntimeException(String message, Throwable cause) {
		super(message, cause);
		cause.printStackTrace();
	}

	public WSRuntimeException(String message) {
		super(message);
	}

	public WSRuntimeException(String message, Object[] parametros, Throwable cause) {
		super(message, cause);
		this.parametros = parametros;
		cause.printStackTrace();
	}

	/**
	 * As in WSException, a String plus a single Throwable selects the cause constructor rather
	 * than this one.
	 */
	public WSRuntimeException(String message, Object... parametros) {
		super(message);
		this.parametros = parametros;
	}

	public WSRuntimeException(Throwable cause) {
		super(cause);
		cause.printStackTrace();
	}

	public WSRuntimeException(Exception cause) {
		super(cause);
		cause.printStackTrace();
	}
}
