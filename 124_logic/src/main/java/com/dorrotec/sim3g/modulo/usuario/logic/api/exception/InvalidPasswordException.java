/*
 * Signals a wrong password for the stored login; it shares key ASTLOG_0001 with
 * InvalidLoginException, so only the type and getLogin tell them apart.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class InvalidPasswordException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	private String login;
	
	public InvalidPasswordException(String login) {
		super("ASTLOG_0001");
		this.login = login;
	}
	
	public String getLogin() {
		return login;
	}

}
