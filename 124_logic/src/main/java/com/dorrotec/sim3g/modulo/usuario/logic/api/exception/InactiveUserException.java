/*
 * Signals a login by an inactive user, using message key ASTLOG_0035 and carrying the login that
 * was tried.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Exception que sera lancada quando usuario esta inativado
 *
 */
public class InactiveUserException extends LogicException {

	private static final long serialVersionUID = 145000613918334934L;

	private String login;
	
	public InactiveUserException(String login) {
		super("ASTLOG_0035");
		this.login = login;
	}
	
	public String getLogin() {
		return login;
	}

}
