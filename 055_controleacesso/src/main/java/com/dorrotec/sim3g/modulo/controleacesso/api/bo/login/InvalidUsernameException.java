package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.BusinessObjectException;

/**
 * Nao existe usuario com o login informado.
 */
public class InvalidUsernameException extends BusinessObjectException {

	private static final long serialVersionUID = 1L;

	public InvalidUsernameException() {
		super("exception.login.usuarioousenha");
	}
}
