/*
 * Checked WSException for denied access; the no-argument and wrapping constructors pass the fixed
 * message text "exception.accessdenied".
 */
package com.dorrotec.util.api.exception;

public class AccessDeniedException extends WSException {

	private static final long serialVersionUID = 1L;

	public AccessDeniedException() {
		super("exception.accessdenied");
	}

	public AccessDeniedException(Exception e) {
		super("exception.accessdenied", e);
	}

	public AccessDeniedException(String mensagem) {
		super(mensagem);
	}
}
