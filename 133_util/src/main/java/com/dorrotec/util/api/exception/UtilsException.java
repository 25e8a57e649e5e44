/*
 * Checked exception outside the WSException hierarchy, so catching WSException misses it; its
 * constructors take a message, a cause or both.
 */
package com.dorrotec.util.api.exception;

public class UtilsException extends Exception {

	private static final long serialVersionUID = 1L;

	public UtilsException(String mensagem) {
		super(mensagem);
	}

	public UtilsException(String mensagem, Throwable e) {
		super(mensagem, e);
	}

	public UtilsException(Throwable e) {
		super(e);
	}

}
