/*
 * Base checked exception that may carry a parametros array with its message; the array stays null
 * unless a parametros constructor sets it.
 */
package com.dorrotec.util.api.exception;

public class WSException extends Exception {

	private static final long serialVersionUID = 5262205668099164606L;

	private Object[] parametros;

	public WSException() {}

	public Object[] getParametros() {
		return parametros;
	}

	public WSException(String message, Throwable cause) {
		super(message, cause);
	}

	public WSException(String message) {
		super(message);
	}

	public WSException(String message, Object[] parametros, Throwable cause) {
		super(message, cause);
		this.parametros = parametros;
	}

	/**
	 * A call with a String and one Throwable binds to the (String, Throwable) constructor, not
	 * this one, so the throwable becomes the cause.
	 */
	public WSException(String message, Object... parametros) {
		super(message);
		this.parametros = parametros;
	}

	public WSException(Throwable cause) {
		super(cause);
	}

	public WSException(Exception cause) {
		super(cause);
	}
}
