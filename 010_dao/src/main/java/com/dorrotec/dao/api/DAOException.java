/*
 * Data-access exception built on WSException; its constructors forward a plain message, a message
 * key with arguments, or a cause to the parent.
 */
package com.dorrotec.dao.api;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;

public class DAOException extends WSException {

	private static final long serialVersionUID = -2132994835044918796L;

	public DAOException() {
	}

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}

	public DAOException(String exceptionMessage) {
		super(exceptionMessage);
	}

	public DAOException(String key, Object[] args, Throwable cause) {
		super(key, args, cause);
	}

	public DAOException(String exKey, Object... args) {
		super(exKey, args);
	}

	/**
	 * Wraps parametros in a one-element array and delegates to the varargs constructor, so the
	 * value is treated as a key plus one argument.
	 */
	public DAOException(String message, Object parametros) {
		this(message, new Object[] { parametros });
	}

	public DAOException(Throwable cause) {
		super(cause);
	}

	/**
	 * Replaces the message with the "exception.generica" text from AppMessages and keeps the
	 * exception as the cause; a Throwable that is not an Exception goes to the Throwable
	 * constructor instead.
	 */
	public DAOException(Exception exception) {
		super(AppMessages.getString("exception.generica"), exception);
	}

	public DAOException(String msg, Object parametro, Throwable e) {
		this(msg, new Object[] { parametro }, e);
	}

	@Override
	public String getMessage() {
		return super.getMessage();
	}

}
