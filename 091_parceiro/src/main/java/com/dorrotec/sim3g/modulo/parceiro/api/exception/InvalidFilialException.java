/*
 * Business-object exception whose no-argument constructor always passes the same fixed message key
 * to its superclass.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.exception;

import com.dorrotec.bo.api.BusinessObjectException;

public class InvalidFilialException extends BusinessObjectException {
	
	private static final long serialVersionUID = 1L;

	public InvalidFilialException() {
		super("exception.login.filialinvalida");
	}
}
