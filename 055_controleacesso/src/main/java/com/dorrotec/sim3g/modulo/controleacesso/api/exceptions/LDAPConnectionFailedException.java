/*
 * Wraps LDAP connection failures in a WSException and offers seven constructors that mirror the
 * superclass's. The no-argument, Exception and Throwable forms fill in defaultMessage, and the
 * rest pass the caller's message through.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.exceptions;

import com.dorrotec.util.api.exception.WSException;

/**
 * Exception utilizada para quando o sistema não conseguir conectar no servidor do LDAP com sucesso.<br>
 */
public class LDAPConnectionFailedException extends WSException {

	private static final long serialVersionUID = 1L;
	/**
	 * Becomes the message whenever the caller gives only a cause or nothing at all.
	 */
	private static final String defaultMessage = "ldap.connection.failed.exception";
	
	/**
	 * Construtor vazio utilizando o {@link defaultMessage}.
	 */
	public LDAPConnectionFailedException() {
		super(defaultMessage);
	}

	public LDAPConnectionFailedException(Exception cause) {
		super(defaultMessage, cause);
	}
	
	/**
	 * The parametros array is passed along unchanged with the message and cause.
	 */
	public LDAPConnectionFailedException(String message, Object[] parametros, Throwable cause) {
		super(message, parametros, cause);		
	}

	public LDAPConnectionFailedException(String message, Object[] parametros) {
		super(message, parametros);
	}

	public LDAPConnectionFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public LDAPConnectionFailedException(String message) {
		super(message);
	}

	public LDAPConnectionFailedException(Throwable cause) {
		super(defaultMessage, cause);
	}

}
