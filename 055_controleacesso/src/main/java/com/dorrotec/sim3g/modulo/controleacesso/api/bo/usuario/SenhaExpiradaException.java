/*
 * Business exception for a user whose current password has expired. It adds only a
 * serialVersionUID and three constructors that pass the message and cause straight to
 * BusinessObjectException.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.BusinessObjectException;

/**
 * Expeção lançada quando uma senha atual do usuário expirou
 * 
 *
 */
public class SenhaExpiradaException extends BusinessObjectException {
	private static final long serialVersionUID = 1L;
	
	public SenhaExpiradaException(String message, Throwable cause) {
		super(message, cause);
	}

	public SenhaExpiradaException(String message) {
		super(message);
	}

	public SenhaExpiradaException(Throwable cause) {
		super(cause);
	}
	
}
