/*
 * Holds the error raised for an invalid component type by extending LogicException. Each
 * constructor only forwards its arguments to the matching LogicException constructor, so message,
 * parameter array and cause handling all come from the superclass.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class InvalidComponentTypeException extends LogicException {

	private static final long serialVersionUID = 6848980533819593192L;

	public InvalidComponentTypeException() {
		super();
	}

	public InvalidComponentTypeException(Exception cause) {
		super(cause);
	}

	/**
	 * Both this Exception overload and the Throwable one below exist, and a caller passing an
	 * Exception binds to this one as the more specific match.
	 */
	public InvalidComponentTypeException(String message, Object[] parametros, Exception cause) {
		super(message, parametros, cause);
	}

	public InvalidComponentTypeException(String message, Object[] parametros, Throwable cause) {
		super(message, parametros, cause);
	}

	public InvalidComponentTypeException(String message, Object[] parametros) {
		super(message, parametros);
	}

	public InvalidComponentTypeException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvalidComponentTypeException(String message) {
		super(message);
	}

	public InvalidComponentTypeException(Throwable cause) {
		super(cause);
	}
}
