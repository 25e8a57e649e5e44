/*
 * Exception for business-object failures. Each constructor passes its message, optional parameters
 * and cause straight to WSException.
 */
package com.dorrotec.bo.api;

import com.dorrotec.util.api.exception.WSException;

/**
 * Exceção de Business Object
 * 
 *
 */
public class BusinessObjectException extends WSException {

	private static final long serialVersionUID = -126120424270212768L;

	public BusinessObjectException(String message, Throwable cause) {
		super(message, cause);
	}

	public BusinessObjectException(String message) {
		super(message);
	}

	public BusinessObjectException(String message, Object[] parametros,
			Throwable cause) {
		super(message, parametros, cause);
	}

	/**
	 * Varargs form. A call with a message and a Throwable binds to the (String, Throwable)
	 * constructor, because Java prefers the non-varargs overload.
	 */
	public BusinessObjectException(String message, Object... parametros) {
		super(message, parametros);
	}

	public BusinessObjectException(Throwable cause) {
		super(cause);
	}

	public BusinessObjectException(Exception cause) {
		super(cause);
	}

}
