/*
 * Signals a failed LDAP base authentication as a WSException, through seven constructors that
 * either use defaultMessage or pass the caller's message, parameters and cause to the superclass.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.exceptions;

import com.dorrotec.util.api.exception.WSException;

public class LDAPBaseAuthenticationFailedException extends WSException {

	private static final long serialVersionUID = 1L;
	/**
	 * Used as the message by the no-argument, Exception and Throwable constructors.
	 */
	private static final String defaultMessage = "ldap.base.authentiction.failed.exception";
	
	/**
	 * Construtor vazio utilizando o {@link defaultMessage}.
	 */
	public LDAPBaseAuthenticationFailedException() {
		super(defaultMessage);
	}

	/**
	 * Java picks this overload over the Throwable one for any Exception argument, but both keep
	 * defaultMessage.
	 */
	public LDAPBaseAuthenticationFailedException(Exception cause) {
		super(defaultMessage, cause);
	}
	
	public LDAPBaseAuthenticationFailedException(String message, Object[] parametros, Throwable cause) {
		super(message, parametros, cause);		
	}

	public LDAPBaseAuthenticationFailedException(String message, Object[] parametros) {
		super(message, parametros);
	}

	public LDAPBaseAuthenticationFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public LDAPBaseAuthenticationFailedException(String message) {
		super(message);
	}

	public LDAPBaseAuthenticationFailedException(Throwable cause) {
		super(defaultMessage, cause);
	}

}
