/*
 * Checked WSException built with neither message nor cause, or with only a wrapped cause.
 */
package com.dorrotec.util.api.exception;

public class DatsInvalidException extends WSException {

	private static final long serialVersionUID = 1L;

	public DatsInvalidException() {
	}

	public DatsInvalidException(Exception e) {
		super(e);
	}

}
