/*
 * Reports a failed LDAP user authentication as a WSException. Each of its six constructors needs a
 * cause or a message: the cause-only forms use defaultMessage.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.exceptions;

import com.dorrotec.util.api.exception.WSException;

public class LDAPUserAuthenticationFailedException extends WSException {

	private static final long serialVersionUID = 1L;
	/**
	 * Applied only by the Exception and Throwable constructors.
	 */
	private static final String defaultMessage = "ldap.user.authentiction.failed.exception";
	
	public LDAPUserAuthenticationFailedException(Exception cause) {
		super(defaultMessage, cause);
	}
	
	/**
	 * The message, parameters and cause are forwarded to WSException unchanged.
	 */
	public LDAPUserAuthenticationFailedException(String message, Object[] parametros, Throwable cause) {
		super(message, parametros, cause);		
	}

	public LDAPUserAuthenticationFailedException(String message, Object[] parametros) {
		super(message, parametros);
	}

	public LDAPUserAuthenticationFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public LDAPUserAuthenticationFailedException(String message) {
		super(message);
	}

	public LDAPUserAuthenticationFailedException(Throwable cause) {
		super(defaultMessage, cause);
	}

}
