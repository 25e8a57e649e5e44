/*
 * Signals a failed captcha check; the no-argument form uses key exception.login.captchainvalido,
 * while the others wrap a cause or take a custom message.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class InvalidCaptchaException extends LogicException {

	private static final long serialVersionUID = 1L;
	
	public InvalidCaptchaException() {
		super("exception.login.captchainvalido");
	}
	
	public InvalidCaptchaException(Exception e){
		super(e);
	}
	
	public InvalidCaptchaException(String message){
		super(message);
	}

}
