/*
 * Checked WSException with AccessDeniedException's default message "exception.accessdenied",
 * though a catch of AccessDeniedException does not catch it.
 */
package com.dorrotec.util.api.exception;

public class PlanejametoPermissaoAcessoException extends WSException {

	private static final long serialVersionUID = 1L;

	public PlanejametoPermissaoAcessoException() {
		super("exception.accessdenied");
	}

	public PlanejametoPermissaoAcessoException(String message) {
		super(message);
	}
}
