/*
 * Checked WSException whose four constructors pass a message, a cause, both or neither unchanged
 * to the matching WSException constructor.
 */
package com.dorrotec.util.api.exception;

public class LoginException extends WSException {

	private static final long serialVersionUID = 1L;

	public LoginException(String mensagem) {
		super(mensagem);
	}

	public LoginException(String mensagem, Throwable exception) {
		super(mensagem, exception);
	}

	public LoginException() {
		super();
	}

	public LoginException(Throwable cause) {
		super(cause);
	}

}
