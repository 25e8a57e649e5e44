package com.dorrotec.dao.api.exception;

import com.dorrotec.dao.api.DAOException;

/**
 * The stored data cannot be read by this version, e.g. a dat whose signature does not match the
 * entity structure.
 */
public class InvalidDataException extends DAOException {
	private static final long serialVersionUID = 1L;

	public InvalidDataException(Throwable cause) {
		super(cause);
	}
}
