/*
 * Raised when a login is refused because the user is inactive; the superclass receives only a
 * fixed dotted key, not a readable message.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.BusinessObjectException;

/**
 * O usuario do login esta inativo.
 */
public class InactiveUserException extends BusinessObjectException {

	private static final long serialVersionUID = 1L;

	public InactiveUserException() {
		super("exception.login.usuarioinativo");
	}
}
