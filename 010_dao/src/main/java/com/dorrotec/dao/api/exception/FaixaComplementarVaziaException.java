/*
 * Exception type with no state of its own; each of its four constructors passes an optional
 * message and cause straight to WSException.
 */
package com.dorrotec.dao.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class FaixaComplementarVaziaException extends WSException {

	private static final long serialVersionUID = 1L;

	public FaixaComplementarVaziaException() {
		super();

	}
	
	public FaixaComplementarVaziaException(String msg) {
		super(msg);
	}
	
	public FaixaComplementarVaziaException(Throwable e) {
		super(e);
	}
	
	public FaixaComplementarVaziaException(String msg, Throwable e) {
		super(msg, e);
	}
	
}
