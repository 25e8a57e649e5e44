package com.dorrotec.sim3g.modulo.controleacesso.api.exceptions;

import com.dorrotec.util.api.exception.WSException;

/**
 * Esta exception deve ser utilizada para quando não tiver encontrado o usuário que está sendo procurado.<br>
 * Exemplos: <br>
 * - procurando um usuário e este não é encontrado;
 */
public class LDAPUserNotFoundException extends WSException {

	private static final long serialVersionUID = 1L;
	private static final String defaultMessage = "ldap.user.not.found.exception";
	
	/**
	 * Construtor vazio utilizando o {@link defaultMessage}.
	 */
	public LDAPUserNotFoundException() {
		// Only the constructors without a message argument use defaultMessage.
		super(defaultMessage);
	}

	public LDAPUserNotFoundException(Exception cause) {
		// Same result as the Throwable overload. This one is chosen for Exception arguments.
		super(defaultMessage, cause);
	}
	
	public LDAPUserNotFoundException(String message, Object[] parametros, Throwable cause) {
		// Here the caller's message key and parametros replace defaultMessage.
		super(message, parametros, cause);		
	}

	public LDAPUserNotFoundException(String message, Object[] parametros) {
		super(message, parametros);
	}

	public LDAPUserNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	public LDAPUserNotFoundException(String message) {
		super(message);
	}

	public LDAPUserNotFoundException(Throwable cause) {
		super(defaultMessage, cause);
	}

}
