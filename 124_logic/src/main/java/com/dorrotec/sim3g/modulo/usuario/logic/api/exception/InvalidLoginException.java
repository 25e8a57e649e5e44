/*
 * Signals an invalid login using message key ASTLOG_0001, with no other data.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class InvalidLoginException extends LogicException {

	private static final long serialVersionUID = 1L;
	
	public InvalidLoginException() {
		super("ASTLOG_0001");
	}

}
