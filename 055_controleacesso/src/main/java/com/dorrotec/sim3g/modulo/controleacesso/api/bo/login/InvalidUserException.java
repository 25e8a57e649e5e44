package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.BusinessObjectException;

/**
 * O usuario do login nao e o dono da base de dados deste dispositivo.
 */
public class InvalidUserException extends BusinessObjectException {

	private static final long serialVersionUID = 1L;

	public InvalidUserException() {
		super("exception.login.usuarionaodonobase");
	}
}
