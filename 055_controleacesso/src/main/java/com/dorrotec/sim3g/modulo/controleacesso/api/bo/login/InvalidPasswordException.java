package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.BusinessObjectException;

/**
 * A senha informada nao confere com a do usuario nem com a senha do dia.
 */
public class InvalidPasswordException extends BusinessObjectException {

	private static final long serialVersionUID = 1L;

	public InvalidPasswordException() {
		super("exception.login.usuarioousenha");
	}

	public InvalidPasswordException(String message) {
		super(message);
	}
}
